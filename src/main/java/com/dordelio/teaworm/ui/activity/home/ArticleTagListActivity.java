/*
 * Shows the articles for one tag in a pull-to-refresh list. Extras supply the tag id and title,
 * and initViewsAndEvents then creates an ArticleTagPresenter and sets up the list. Results already
 * held by the presenter are shown at once, with a delayed load posted on top; with no stored
 * results, a network load starts. The presenter reports back through showArticleTagList or
 * showArticleTagListFail, and both end any pull-down refresh or load-more still running on
 * bgaLayout.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.ArticleTagPresenter;
import com.dordelio.teaworm.ui.adapter.HomePageAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IArticleTagView;

import java.util.List;

/**
 * 标签文章列表
 *
 * @see HomePageObject
 */
public class ArticleTagListActivity extends BaseActivity implements IArticleTagView {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.bga_layout)
    BGARefreshLayout bgaLayout;

    String tagId;
    private String tagTitle;

    ArticleTagPresenter presenter;
    HomePageAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_tag_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // The screen cannot run without extras, so it closes at once. A missing "tagId" or
        // "tagTitle" key leaves that field null instead.
        if (extras == null) {
            finish();
            return;
        }

        if (extras.containsKey("tagId")) {
            tagId = extras.getString("tagId");
        }
        if(extras.containsKey("tagTitle")){
            tagTitle = extras.getString("tagTitle");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // A null or empty title is shown as an empty string.
        txtTitle.setText(TextUtils.isEmpty(tagTitle) ? "" : tagTitle);

        // The presenter must exist before initRecyclerView, which asks it for stored tag articles
        // straight away.
        presenter = new ArticleTagPresenter(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // 1. RecyclerView Item 间距
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .size(getResources().getDimensionPixelSize(R.dimen.dimen_10))
                .color(getResources().getColor(R.color.C5))
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);

        // 2. BAG 下拉刷新监听
        bgaLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bgaLayout.setDelegate(new ArticleTagRefreshDelegate(this));

        // 3. Adapter listener
        adapter = new HomePageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ArticleTagItemClickListener(this));

        // 4. Load tag articles
        List<HomePageObject> results = presenter.loadTagArticles(tagId);
        // Null or empty stored results with the network up starts loadData(tagId, false) under a
        // loading view; with the network down, the network error view is shown instead.
        if (results == null || results.isEmpty()) {
            // no data, load it
            if (NetStateReceiver.isNetworkAvailable()) {
                presenter.loadData(tagId, false);
                showLoading();
            } else {
                showNetError();
            }
        } else {
            // Stored results are shown first. When the network is up, ArticleTagDelayedLoad runs
            // 500 ms later on the current thread's Handler.
            adapter.setItems(results);
            if (NetStateReceiver.isNetworkAvailable()) {
                new Handler().postDelayed(new ArticleTagDelayedLoad(this), 500);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and empty views are placed over the refresh layout.
        return bgaLayout;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // When the network comes back, a pull-down refresh starts so that the list reloads.
        bgaLayout.beginRefreshing();
    }

    @OnClick(R.id.imgbtn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showArticleTagList(List<HomePageObject> results) {
        // Presenter callbacks can arrive after the activity has started to finish; any that do are
        // ignored.
        if (isFinishing()) {
            return;
        }
        hideLoading();

        if (results == null || results.isEmpty()) {
            // The empty view's retry goes through EmptyViewRetryListener. Even with no results,
            // the code goes on to end the refresh and pass the results to the adapter.
            showEmptyView("暂无内容", R.mipmap.currency_img_blank_normal, new EmptyViewRetryListener(this));
        }

        // consume up/down refresh
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();

        adapter.setItems(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleTagListFail(ApiClient.ErrorType errorType, String message) {
        if (isFinishing()) {
            return;
        }
        hideLoading();

        // show network error view or message
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
        } else {
            showError(getString(R.string.error));
        }

        // consume up/down refresh
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
    }

    @Override
    protected void onDestroy() {
        // The unbind shown in the binder sets bgaLayout to null, so it is checked before it is
        // released.
        if (bgaLayout != null) {
            bgaLayout.bgaDestory();
        }
        super.onDestroy();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }
}
