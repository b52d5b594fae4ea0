/*
 * Shows search results for the keyword, category type and hint passed in the extras.
 * initViewsAndEvents creates a SearchResultPresenter and triggers the first load. The presenter
 * answers through showResult or showResultFail, which fill a SearchResultAdapter section by
 * section. SearchResultListRefreshDelegate and the search bar listener reload through loadData,
 * and SearchResultListItemListener reads the adapter and presenter fields directly to open a
 * detail screen.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchGeneralObject;
import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.SearchResultPresenter;
import com.dordelio.teaworm.ui.adapter.SearchResultAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.SearchBarView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ISearchResultView;

import java.util.List;

public class SearchResultListActivity extends BaseActivity implements ISearchResultView {

    /**
     * 分类类型，0,全部；1,用户；2,说说；3,茶馆;4,内容
     */
    private int type;
    /**
     * These fields are filled by SearchResultListActivity$$ViewBinder and are null again after its
     * unbind.
     */
    @Bind(R.id.search_bar)
    SearchBarView searchBar;
    @Bind(R.id.layout_dividers)
    LinearLayout layoutDividers;
    @Bind(R.id.txt_search_result_cate)
    TextView txtSearchResultCate;
    @Bind(R.id.txt_search_result_count)
    TextView txtSearchResultCount;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.bga_layout)
    BGARefreshLayout bgaLayout;

    /**
     * Package-visible so other classes in this package can use it; while it is empty or null,
     * loadData asks the presenter for nothing.
     */
    String searchWords;
    private String category;
    private String hotWord;
    /**
     * Package-visible so the refresh delegate and item listener can call the presenter and read
     * adapter items.
     */
    SearchResultPresenter presenter;
    SearchResultAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each value is replaced only when its key is present; with no "type" extra, type stays 0
        // and the category is 全部.
        if (null != extras) {
            if (extras.containsKey("type")) {
                type = extras.getInt("type");
            }
            if (extras.containsKey("words")) {
                searchWords = extras.getString("words");
            }
            if (extras.containsKey("hot")) {
                hotWord = extras.getString("hot");
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {

        presenter = new SearchResultPresenter(this);

        // Maps type to its label using the codes in the field comment; any other value, such as 7,
        // keeps 全部.
        category = "全部";
        if (type == 1) {
            category = "用户";
        } else if (type == 2) {
            category = "说说";
        } else if (type == 3) {
            category = "茶馆";
        } else if (type == 4) {
            category = "内容";
        }
        txtSearchResultCate.setText(category);
        // Must follow the mapping above, because the default hint is built from category.
        updateSearchHint();

        searchBar.setSearchText(TextUtils.isEmpty(searchWords) ? "" : searchWords);
        searchBar.setSearchBarListener(new SearchResultListSearchBarListener(this));

        // The header is created with refresh turned off via setmIsRefreshEnable(false), and the
        // delegate still receives both the refresh and the load-more callbacks.
        final BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setmIsRefreshEnable(false);
        bgaLayout.setRefreshViewHolder(refreshViewHolder);
        bgaLayout.setItemTopMoreHeight(false);
        bgaLayout.setDelegate(new SearchResultListRefreshDelegate(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new SearchResultAdapter();
        recyclerView.setAdapter(adapter);

        // Resets the presenter before the first load, as the refresh delegate does before
        // reloading page one.
        presenter.initialized();

        // Offline, the net error view is shown. Online with no keyword, nothing is requested and
        // the list stays empty without a loading indicator.
        if (NetStateReceiver.isNetworkAvailable()) {
            if (!TextUtils.isEmpty(searchWords)) {
                showLoading();
                loadData(false);
            }
        } else {
            showNetError();
        }
    }

    /**
     * A fresh load (isLoadMore false) clears the adapter before the request, so new results
     * replace the old ones. Load-more keeps the items and uses the presenter overload that takes
     * the flag.
     */
    final void loadData(boolean isLoadMore) {
        if (null != adapter && !isLoadMore) adapter.clearItems();
        if (!TextUtils.isEmpty(searchWords)) {
            //加载列表数据
            if (isLoadMore) {
                presenter.loadResult(searchWords, type, true);
            } else {
                presenter.loadResult(searchWords, type);
            }
        }
    }


    private void updateSearchHint() {
        // Uses the hot word if one was passed, else "搜索" plus the category; for example, type 3
        // with no hot word gives 搜索茶馆.
        String hint = TextUtils.isEmpty(hotWord) ? "搜索" + category : hotWord;
        searchBar.setSearchHintText(hint);
    }

    @Override
    public void onDestroy() {
        // bgaLayout may already be null if views were never bound or have been unbound.
        if (null != bgaLayout) {
            bgaLayout.bgaDestory();
        }
        super.onDestroy();
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.layout);
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) findViewById(R.id.top_layout);
    }

    @Override
    public void showEmptyView() {
        layoutDividers.setVisibility(View.VISIBLE);
        toggleShowEmpty(true, "没有找到相关内容", "请换个关键词试试…", true, true,R.mipmap.currency_img_blank_normal, null);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Only CMNET and WIFI connections trigger a fresh reload; other network types just switch
        // back to the connected state.
        if (type == NetUtils.NetType.CMNET || type == NetUtils.NetType.WIFI) {
            loadData(false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_result_list;
    }

    @Override
    public void showResult(SearchGeneralObject obj, int pageIndex) {
        // Results arriving while the activity closes are ignored, so views of a finishing screen
        // are not touched.
        if (isFinishing()) return;
        if (null != layoutDividers) layoutDividers.setVisibility(View.GONE);
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
        hideLoading();
        // A null result clears the list only visually on page 1; on later pages the items already
        // shown stay untouched.
        if (null == obj) {
            if (pageIndex == 1) showEmptyView();
        } else {
            //按照 内容-社区-用户-茶馆 的顺序显示
            int sectionCount = 0;
            SearchGeneralObject.FindInfo findInfo = obj.getFindInfo();
            if (findInfo != null && findInfo.getRecordCount() > 0 && findInfo.getFindList() != null) {
                sectionCount++;
                showSection("内容", 4, findInfo.getRecordCount(), findInfo.getFindList());
            }
            SearchGeneralObject.TalkInfo talkInfo = obj.getTalkInfo();
            if (talkInfo != null && talkInfo.getRecordCount() > 0 && talkInfo.getTalkList() != null) {
                sectionCount++;
                showSection("社区", 2, talkInfo.getRecordCount(), talkInfo.getTalkList());
            }
            SearchGeneralObject.UserInfo userInfo = obj.getUserInfo();
            if (userInfo != null && userInfo.getRecordCount() > 0 && userInfo.getUserList() != null) {
                sectionCount++;
                showSection("用户", 1, userInfo.getRecordCount(), userInfo.getUserList());
            }
            SearchGeneralObject.ThInfo thInfo = obj.getThInfo();
            if (thInfo != null && thInfo.getRecordCount() > 0 && thInfo.getThList() != null) {
                sectionCount++;
                showSection("茶馆", 3, thInfo.getRecordCount(), thInfo.getThList());
            }
            searchBar.toggleSoftKeyboard(false);
            // No section shown on the first page counts as an empty search.
            if (sectionCount == 0 && pageIndex == 1) {
                showEmptyView();
            }
        }
    }

    @Override
    protected void onPause() {
        searchBar.toggleSoftKeyboard(false);
        super.onPause();
    }

    @Override
    public void showResultFail(ApiClient.ErrorType errorType, String errorInfo, boolean isNeedUpdate) {
        hideLoading();
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
        searchBar.toggleSoftKeyboard(false);
        if (ApiClient.ErrorType.NETWORK == errorType || ApiClient.ErrorType.VOLLEY == errorType) {//网络错误
            if (isNeedUpdate) showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
            return;
        }
        ToastUtils.showToast(errorInfo);
        if (isNeedUpdate) showEmptyView();
    }

    /**
     * Adds one result section to the list and updates the category header and the result count.
     */
    private void showSection(final String title, final int type, final int amount, final List<SearchResultObject> results) {
        txtSearchResultCate.setText(title);
        // amount is the section's recordCount, the total number of matches rather than the items
        // on this page; 12 shows as 12个搜索结果.
        txtSearchResultCount.setText(amount + "个搜索结果");
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
        // With an empty list, only the header text changes and the adapter is left as it was.
        if (null != results && !results.isEmpty() && null != adapter) {
            adapter.setSourceType(type);
            adapter.setKeyword(searchWords);
            adapter.addItems(results);
            // Has-more is judged from all items now in the adapter, including earlier pages, which
            // decides whether the next load-more requests data.
            presenter.updateHasMore(adapter.getItems());
            adapter.setListener(new SearchResultListItemListener(this, type));
        }
    }

}
