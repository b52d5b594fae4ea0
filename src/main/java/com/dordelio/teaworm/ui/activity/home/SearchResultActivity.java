/*
 * Shows mixed search results for the keyword passed in, one section each for content, community
 * posts, users and teahouses. initViewsAndEvents fills the search bar and starts the search.
 * SearchResultPresenter replies through showResult or showResultFail. showResult shows a section
 * only if it has a positive record count and a list, and bindResultSection fills that section's
 * header, a short adapter and its "more" link. Taps reach openResult, which uses the type code (1
 * user, 2 post, 3 teahouse, 4 content) to choose the screen to open.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.linearlistview.LinearListView;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchGeneralObject;
import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.presenter2.SearchResultPresenter;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.adapter.SearchFewResultAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.SearchBarView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ISearchResultView;

import java.util.List;

/**
 * 查看所有搜索结果的数据
 * <p/>
 * 搜索内容的类别: 内容、社区、用户、茶馆
 */
public class SearchResultActivity extends BaseActivity implements ISearchResultView {

    @Bind(R.id.search_bar)
    SearchBarView searchBar;

    @Bind(R.id.layout_dividers)
    LinearLayout layoutDividers;

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.layout_user)
    LinearLayout layoutUser;
    @Bind(R.id.layout_talk)
    LinearLayout layoutTalk;
    @Bind(R.id.layout_th)
    LinearLayout layoutTh;

    String keyword;
    String hotWord;
    private SearchResultPresenter searchPresenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // "words" is the term to search for and "hot" is used only as the hint; either may be
            // missing and leave its field null.
            if (extras.containsKey("words")) {
                keyword = extras.getString("words");
            }
            if (extras.containsKey("hot")) {
                hotWord = extras.getString("hot");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViewsAndEvents() {
        searchPresenter = new SearchResultPresenter(this);

        // The search bar's hint and text are set before the listener is attached.
        searchBar.setSearchHintText(TextUtils.isEmpty(hotWord) ? "搜索全部" : hotWord);
        searchBar.setSearchText(keyword);

        searchBar.setSearchBarListener(new ResultSearchBarListener(this));

        startSearch();
    }

    final void startSearch() {
        // With an empty keyword, no request is made and no loading view appears. Type -1 asks for
        // every category.
        if (!TextUtils.isEmpty(keyword)) {
            showLoading();
            searchPresenter.loadResult(keyword, -1);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and empty views cover the view with id layout, and getTopLayout supplies the
        // area above it.
        return findViewById(R.id.layout);
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) findViewById(R.id.top_layout);
    }

    @Override
    protected void onPause() {
        searchBar.toggleSoftKeyboard(false);
        super.onPause();
    }

    @Override
    public void showResult(SearchGeneralObject object, int type) {
        if (isFinishing()) {
            return;
        }
        if (layoutDividers != null) {
            layoutDividers.setVisibility(View.GONE);
        }
        // hide loading
        hideLoading();

        // no results
        if (null == object) {
            if (type == 1) {
                showEmptyView();
            }
            return;
        }

        boolean noData = true;

        // 内容查找结果
        SearchGeneralObject.FindInfo findInfo = object.getFindInfo();
        // Each section needs a positive record count and a non-null list to be shown. Otherwise it
        // is hidden, so sections from an earlier search do not linger.
        if (findInfo != null && findInfo.getRecordCount() > 0 && findInfo.getFindList() != null) {
            noData = false;
            layoutContent.setVisibility(View.VISIBLE);
            bindResultSection(layoutContent, "内容", 4, findInfo.getRecordCount(), findInfo.getFindList());
        } else {
            layoutContent.setVisibility(View.GONE);
        }

        // 帖子查找结果
        SearchGeneralObject.TalkInfo talkInfo = object.getTalkInfo();
        if (talkInfo != null && talkInfo.getRecordCount() > 0 && talkInfo.getTalkList() != null) {
            noData = false;
            layoutTalk.setVisibility(View.VISIBLE);
            bindResultSection(layoutTalk, "社区", 2, talkInfo.getRecordCount(), talkInfo.getTalkList());
        } else {
            layoutTalk.setVisibility(View.GONE);
        }

        // 用户查询结果
        SearchGeneralObject.UserInfo userInfo = object.getUserInfo();
        if (userInfo != null && userInfo.getRecordCount() > 0 && userInfo.getUserList() != null) {
            noData = false;
            layoutUser.setVisibility(View.VISIBLE);
            bindResultSection(layoutUser, "用户", 1, userInfo.getRecordCount(), userInfo.getUserList());
        } else {
            layoutUser.setVisibility(View.GONE);
        }

        // 茶馆查找结果
        SearchGeneralObject.ThInfo thInfo = object.getThInfo();
        if (thInfo != null && thInfo.getRecordCount() > 0 && thInfo.getThList() != null) {
            noData = false;
            layoutTh.setVisibility(View.VISIBLE);
            bindResultSection(layoutTh, "茶馆", 3, thInfo.getRecordCount(), thInfo.getThList());
        } else {
            layoutTh.setVisibility(View.GONE);
        }

        // close the keyboard
        searchBar.toggleSoftKeyboard(false);

        // show empty view
        if (noData && (type == 1)) {
            showEmptyView();
        }

    }

    @Override
    public void showResultFail(ApiClient.ErrorType errorType, String message, boolean empty) {
        // hide loading
        hideLoading();

        // close the keyboard
        searchBar.toggleSoftKeyboard(false);

        // show network error view or message
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            if (empty) {
                showNetError();
            }
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            ToastUtils.show(message);
            if (empty) {
                showEmptyView();
            }
        }
    }

    private void bindResultSection(LinearLayout layout, String title, final int clickType, int count, List<SearchResultObject> results) {
        // set title
        ((TextView) layout.findViewById(R.id.txt_search_result_cate)).setText(title);
        ((TextView) layout.findViewById(R.id.txt_search_result_count)).setText(count + "个搜索结果");
        ((TextView) layout.findViewById(R.id.search_more)).setText("查看更多" + title);
        layout.findViewById(R.id.layout_more).setVisibility(count > 3 ? View.VISIBLE : View.GONE);

        // set adapter
        if (results != null && !results.isEmpty()) {
            final SearchFewResultAdapter adapter = new SearchFewResultAdapter(this);
            adapter.setResultType(clickType);
            adapter.setKeyword(keyword);
            LinearListView listView = (LinearListView) layout.findViewById(R.id.recycler_view);
            listView.setAdapter(adapter);
            adapter.replaceResults(results);
            adapter.setClickListener(new ResultSectionItemListener(this, clickType));
            listView.setOnItemClickListener(new ResultSectionClickListener(this, adapter, clickType));
        }

        // more click
        layout.findViewById(R.id.search_more).setOnClickListener(new ResultMoreClickListener(this, clickType));
    }

    /**
     * 点击某个搜索结果
     */
    final void openResult(SearchResultObject resultObject, int clickType) {
        Bundle bundle = new Bundle();
        switch (clickType) {
            case 1:
                bundle.putString("uid", resultObject.getContentId());
                readyGo(PersonalCenterActivity.class, bundle);
                break;
            case 2:
                bundle.putString("talkId", resultObject.getContentId());
                readyGo(TalkDetailActivity.class, bundle);
                break;
            case 3:
                bundle.putString("houseId", resultObject.getContentId());
                readyGo(HouseDetailActivity.class, bundle);
                break;
            case 4:
                // A content result with no URL is ignored.
                String url = resultObject.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                bundle.putString("url", url);
                bundle.putString("title", "详情");
                // URLs containing "/find/fdDetail/" open the native article screen with the
                // content id. Any other URL opens the basic web view intent, which allows sharing
                // only for "/topicList/" URLs and gets a null image when headImg is empty.
                if (url.contains("/find/fdDetail/")) {
                    bundle.putString("articleId", resultObject.getContentId());
                    readyGo(ArticleDetailActivity.class, bundle);
                } else {
                    bundle.putString("imgUrl", TextUtils.isEmpty(resultObject.getHeadImg()) ? null : resultObject.getHeadImg());
                    bundle.putBoolean("share", url.contains("/topicList/"));
                    readyGo(new Intent("com.dordelio.teaworm.Intent_Basic_WebView"), bundle);
                }
                break;
        }
    }

    /**
     * 没有相关结果的时候，显示的空布局
     */
    @Override
    public void showEmptyView() {
        layoutDividers.setVisibility(View.VISIBLE);
        toggleShowEmpty(true, "没有找到相关内容", "请换个关键词试试…", true,
                true, R.mipmap.currency_img_blank_normal, null);
    }
}
