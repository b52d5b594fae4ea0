package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.MsgListPresenter;
import com.dordelio.teaworm.ui.adapter.MsgReferAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.ImsgView;

import java.util.ArrayList;

public class ReferFragment extends BaseFragment implements ImsgView {

    @Bind(R.id.refer_view_pager)
    protected RecyclerView referView;
    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;

    MsgListPresenter presenter;
    private MsgReferAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_refer;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        referView.setLayoutManager(manager);
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext()).
                size(getResources().getDimensionPixelSize(R.dimen.dimen_zero_5)).build();
        referView.addItemDecoration(divider);
        referView.setHasFixedSize(true);
        presenter = new MsgListPresenter(this, 1);
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        bga.setDelegate(new ReferRefreshDelegate(this));
        adapter = new MsgReferAdapter();
        adapter.setListener(new ReferUserTalkListener(this));
        referView.setAdapter(adapter);
    }


    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        bga.beginRefreshing();
    }

    @Override
    protected void onFirstUserVisible() {
        ArrayList<MsgReferObject> list = presenter.getRefers();
        if (list != null && list.size() > 0) {
            toggleNothing();
            adapter.setRefers(list);
            adapter.notifyDataSetChanged();
            if (NetStateReceiver.isNetworkAvailable()) {
                bga.beginRefreshing();
            }
        } else {
            if (NetStateReceiver.isNetworkAvailable()) {
                presenter.initialized();
                showLoading("加载中...");
            } else {
                showNetError();
            }
        }
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onFail(ApiClient.ErrorType errorType, String msg) {
        if (errorType == ApiClient.ErrorType.NETWORK
                || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        hideLoading();
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    @Override
    public void onShow(Object response) {
        ArrayList<MsgReferObject> list = (ArrayList<MsgReferObject>) response;
        if (list != null && list.size() != 0) {
            hideLoading();
        } else {
            showEmptyView();
        }
        bga.endLoadingMore();
        bga.endRefreshing();
        adapter.setRefers(list);
        adapter.notifyDataSetChanged();
    }
}
