/*
 * Shows the user's saved items in a pull-to-refresh list and handles the presenter's callbacks.
 * Setup shows a one-time hint dialog, builds the list, and asks the presenter to load only if the
 * network is up. Results come back through loadData or loadFail, which also stop any refresh
 * indicator. A delete records the list and position, and onSuccess removes that position from the
 * recorded list.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;
import com.dordelio.teaworm.presenter2.CollectPresenter;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.adapter.CollectAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ListItemDecoration;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ICollectView;

import java.util.ArrayList;

/**
 * 我的收藏页面
 */
public class CollectActivity extends BaseActivity implements ICollectView {


    @Bind(R.id.text_title)
    protected TextView topTitleTxt;
    @Bind(R.id.layout_bga)
    protected BGARefreshLayout layout;
    @Bind(R.id.list_collect)
    protected RecyclerView collectList;

    boolean selectionFlag = false;
    PopupWindow popupWindow;
    CollectPresenter presenter;
    CollectAdapter adapter;

    private ArrayList<CollectObject> collectObjects;

    @Override
    protected void initViewsAndEvents() {
        // The preference defaults to true, so the hint appears on the very first visit; saving
        // false right after means it never shows again.
        if (SharePrefUtil.getBoolean(this, PreferenceKeys.firstCollectKey,true)) {
            new ConfirmDialog(this).setInfoTxt(getString(R.string.delete_hint2)).show();
            SharePrefUtil.saveBoolean(this,PreferenceKeys.firstCollectKey,false);
        }
        topTitleTxt.setText(getResources().getText(R.string.collect_title));
        presenter = new CollectPresenter(this);
        collectList.setLayoutManager(new LinearLayoutManager(this));
        collectList.addItemDecoration(new ListItemDecoration(this, 1));
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        layout.setDelegate(new CollectRefreshDelegate(this));

        // With no network nothing is requested and the error view stays until onNetworkConnected
        // starts a refresh.
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.initialized();
            showLoading();
        } else {
            showNetError();
        }

        // The adapter starts with no data; loadData fills it.
        adapter = new CollectAdapter(this);
        collectList.setAdapter(adapter);
        adapter.setItemListener(new CollectItemListener(this));
    }

    /**
     * 退出的button
     */
    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view) {
        // Quick repeated taps on back are ignored, so finish is not triggered twice.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_collect;
    }

//-------------------------------------------回调方法----------------------------------------//

    @Override
    public void loadData(ArrayList<CollectObject> collectObjects) {
        // The adapter receives the list even when it is null or empty, and the empty view is then
        // shown instead of hiding the loading view.
        adapter.setData(collectObjects);

        if (collectObjects != null && collectObjects.size() != 0) {
            hideLoading();
        } else {
            showEmptyView();
        }
        adapter.notifyDataSetChanged();
        // Both indicators are ended because the result may answer either a pull-down refresh or a
        // load-more.
        layout.endLoadingMore();
        layout.endRefreshing();
    }

    // 按收藏类型打开对应的详情页
    final void openCollectItem(ArrayList<CollectObject> collectObjects, int position) {
        CollectObject collectObject = collectObjects.get(position);
        Bundle bundle = new Bundle();
        int type = collectObjects.get(position).getType();
        if (type == 1) {
            bundle.putString("talkId", collectObject.getTalkId());
            readyGo(TalkDetailActivity.class, bundle);
        } else if (type == 2) {
            bundle.putString("houseId", collectObject.getThId());
            readyGo(HouseDetailActivity.class, bundle);
        } else if (type == 5) {
            bundle.putString("articleId", collectObject.getFdId());
            bundle.putString("url", collectObject.getFdUrl());
            readyGo(ArticleDetailActivity.class, bundle);
        }
    }

    // 删除一条收藏
    final void deleteCollectItem(ArrayList<CollectObject> collectObjects, int position) {
        showDialogLoading("", true);
        String cid = collectObjects.get(position).getCid();
        this.collectObjects = collectObjects;
        presenter.deleteCollect(cid, position);
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMessage) {
        // NETWORK and VOLLEY errors show the network error view with a fixed message; any other
        // type shows the generic error view and toasts the server's message.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(errorMessage);
        }
        hideLoading();
        layout.endLoadingMore();
        layout.endRefreshing();
    }

    @Override
    public void onSuccess(int position) {
        ToastUtils.show("收藏删除成功");
        // The item at the position sent with deleteCollect is removed from the list recorded by
        // deleteCollectItem, then the adapter is told to redraw.
        collectObjects.remove(position);
        adapter.notifyDataSetChanged();

        showDiadlogDismiss();
    }

    @Override
    public void onFail(ApiClient.ErrorType errorType, String errorMessage) {
        // On failure only the progress dialog is closed; the list is left unchanged and no message
        // is shown.
        showDiadlogDismiss();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are placed over the refresh layout.
        return layout;
    }

    /**
     * 获取到Topview
     */
    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_collect_top);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // A reconnect starts a refresh through the layout's delegate rather than calling the
        // presenter directly.
        showNetConnect();
        layout.beginRefreshing();
    }

    @Override
    protected Presenter getPresenter() {
        // This is null until initViewsAndEvents has created the presenter.
        return presenter;
    }
}
