/*
 * Shows the follower list in a RecyclerView inside a BGARefreshLayout, fed by a FocusPresenter.
 * initViewsAndEvents starts a refresh when the network is up and otherwise shows a network error.
 * Results arrive through loadData or loadFail, and both end the refresh and load-more states.
 * Regaining the network restarts refreshing through the layout. On destroy, if the app's activity
 * list is empty, LaunchActivity is started.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.FocusPresenter;
import com.dordelio.teaworm.ui.activity.LaunchActivity;
import com.dordelio.teaworm.ui.adapter.FocusAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ListItemDecoration;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IFocusView;

import java.util.ArrayList;

/**
 * 粉丝列表
 */
public class QueryFansActivity extends BaseActivity implements IFocusView {

  @Bind(R.id.list_focus) protected RecyclerView focusList; // 关注列表
  @Bind(R.id.text_title) protected TextView topTitleTxt;
  @Bind(R.id.layout_bga) protected BGARefreshLayout layout;

  FocusPresenter fansPresenter;
  private FocusAdapter fansAdapter;

  @Override protected void initViewsAndEvents() {

    fansPresenter = new FocusPresenter(this);

    topTitleTxt.setText(getResources().getText(R.string.query_fans));
    focusList.addItemDecoration(new ListItemDecoration(this, 1));
    layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    layout.setDelegate(new QueryFansRefreshListener(this));

    // loadData and loadFail use fansAdapter and layout, so results must arrive after this method
    // has set the adapter below.
    if (NetStateReceiver.isNetworkAvailable()) {
      fansPresenter.refresh();
      showLoading();
    } else {
      showNetError();
    }

    fansAdapter = new FocusAdapter(true,false,getmScreenWidth());
    focusList.setAdapter(fansAdapter);
    fansAdapter.setFocusListener(new QueryFansUserClickListener(this));
  }

  @OnClick(R.id.imgbtn_back) protected void toFinish(View view) {
    // The back tap is guarded against fast double taps before finishing.
    if (!CommonUtils.isFastDoubleClick()) {
      finish();
    }
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_news_fans;
  }

  /**
   * Recommendation results are not used on this screen; only loadData updates the list.
   */
  @Override public void onSuccess(ArrayList<FocusRecommendObject> followsObject) {

  }

  @Override public void loadData(ArrayList<FocusObject> followsObject) {

    // The items are set even when the result is null or empty; in that case the empty view
    // replaces the loaded list.
    fansAdapter.setItems(followsObject);

    if (followsObject != null && followsObject.size() != 0) {
      hideLoading();
    } else {
      showEmptyView();
    }

    fansAdapter.notifyDataSetChanged();
    // Both end calls run on every result, so whichever load started it, refresh or load-more, its
    // indicator stops.
    layout.endLoadingMore();
    layout.endRefreshing();
  }

  @Override public void loadFail(ApiClient.ErrorType errorType, String msg) {

    // NETWORK and VOLLEY errors show the network error state with a fixed toast; any other type
    // shows the generic error and toasts msg as received.
    if(errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
      showNetError();
      ToastUtils.show(getString(R.string.notify_network_error));
    } else {
      showError(getString(R.string.error));
      ToastUtils.show(msg);
    }

    // Runs after the error state is chosen, so only the loading indicator is removed.
    hideLoading();
    layout.endLoadingMore();
    layout.endRefreshing();
  }

  /**
   * The refresh layout is returned as the view that the loading, empty and error states use.
   */
  @Override protected View getLoadingTargetView() {
    return layout;
  }

  @Override protected Presenter getPresenter() {
    return fansPresenter;
  }

  @Override protected LinearLayout getTopLayout() {
    // Looked up by id on each call instead of bound as a field.
    return (LinearLayout) ButterKnife.findById(this,R.id.rlayout_top);
  }

  @Override protected void onNetworkConnected(NetUtils.NetType type) {
    super.onNetworkConnected(type);
    showNetConnect();
    // beginRefreshing starts a reload through the layout's delegate, once the network error view
    // has been cleared.
    layout.beginRefreshing();
  }

  @Override protected void onDestroy() {

    // Checked before super.onDestroy; when the manager lists no activities, LaunchActivity is
    // started.
    if(BaseAppManager.getInstance().getActivityList().size() == 0) {
      readyGo(LaunchActivity.class);
    }

    super.onDestroy();
  }
}
