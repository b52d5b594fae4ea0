/*
 * Shows the list of system messages in a RecyclerView inside a pull-to-refresh layout. Setup
 * attaches the refresh delegate and adapter, then starts the presenter. The presenter reports back
 * through showInfoList or onLoadError, each of which also stops both refresh indicators. A network
 * reconnect triggers a fresh refresh.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.presenter2.SystemInfoPresenter;
import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.activity.LaunchActivity;
import com.dordelio.teaworm.ui.adapter.SystemInfoAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

/**
 * 简要描述: 系统消息列表界面
 */
public class SystemInfoActivity extends BaseActivity implements BaseUIView {


    @Bind(R.id.bga_layout)protected BGARefreshLayout bgaLayout;

    @Bind(R.id.recycle_sys_info)protected RecyclerView sysRecycleView;

    @Bind(R.id.title_txt)protected TextView titleTxt;



    /**
     * Package-visible because SystemInfoRefreshDelegate calls it directly for refresh and paging.
     */
    SystemInfoPresenter presenter;

    private SystemInfoAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText(getString(R.string.txt_sys_msg));

        // The delegate and adapter are attached before the presenter starts, so the first results
        // and any gestures already have somewhere to go.
        bgaLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,true));
        bgaLayout.setDelegate(new SystemInfoRefreshDelegate(this));
        adapter = new SystemInfoAdapter();
        sysRecycleView.setAdapter(adapter);

        // The loading view covers bgaLayout, the target returned by getLoadingTargetView, until
        // data or an error arrives.
        showLoading();
        presenter = new SystemInfoPresenter(this);
        presenter.initialized();
    }

    public void showInfoList(ArrayList<SystemInfoObject> list) {
        // A null or empty list shows the empty view instead of replacing the items. For example, a
        // first page with zero messages leaves the adapter unchanged.
        if(list!=null&&list.size()!=0){
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            hideLoading();
        }else{
            showEmptyView();
        }
        // Both indicators are ended whichever call produced the list, since one method serves
        // refreshes and next-page loads alike.
        bgaLayout.endRefreshing();
        bgaLayout.endLoadingMore();
    }

    public void onLoadError(ApiClient.ErrorType type, String msg) {
        // Transport failures (NETWORK or VOLLEY) get the network-error view and a generic toast.
        // Any other type gets the general error view and a toast with the message passed in.
        if(type== ApiClient.ErrorType.NETWORK||type== ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        }else{
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        hideLoading();
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_info;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout)ButterKnife.findById(this, R.id.layout_top);
    }

    @OnClick(R.id.back_imgbtn)
    protected void onBackClick(){
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return bgaLayout;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // Restarts the refresh gesture so the list reloads once connectivity returns.
        bgaLayout.beginRefreshing();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // When BaseAppManager no longer tracks any activity, the launch screen is started before
        // this one is torn down.
        if (BaseAppManager.getInstance().getActivityList().size() == 0) {
            readyGo(LaunchActivity.class);
        }
        super.onDestroy();
    }

}
