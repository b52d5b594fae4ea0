/*
 * Lists the user's purchase records in a pull-to-refresh RecyclerView. initViewsAndEvents sets up
 * the top bar, the ShopRecordPresenter, the divided list and the refresh delegate. It then either
 * starts the presenter and shows loading, or shows a network error. The presenter reports back
 * through loadData or loadFail, and both end any refresh or load-more in progress. When the
 * network comes back, onNetworkConnected starts a refresh. getLoadingTargetView returns the
 * refresh layout as the target for the loading, empty and error states.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.DefaultLibConfig;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter.ShopRecordPresenter;
import com.dordelio.teaworm.ui.adapter.ShopRecordAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.IShopRecordView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class ShopRecordActivity extends BaseActivity implements IShopRecordView {
    ShopRecordPresenter presenter;

    @Bind(R.id.btn_message)
    protected ImageButton finishImg;

    @Bind(R.id.txt_title)
    protected TextView titleTxt;

    @Bind(R.id.btn_add)
    protected ImageButton callImg;

    @Bind(R.id.bga_shop_record)
    protected BGARefreshLayout shopRecordBga;

    @Bind(R.id.list_shop_record)
    protected RecyclerView shopRecordList;

    /** 加载的适配器 */
    private ShopRecordAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        finishImg.setImageResource(R.drawable.bg_imgbtn_back);
        titleTxt.setText("购买记录");
        callImg.setImageResource(R.drawable.bg_imgbtn_call);

        presenter = new ShopRecordPresenter(this);

        shopRecordList.setLayoutManager(new LinearLayoutManager(this));
        // Each row is separated by a divider dimen_10 pixels high, colored bg_color.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this).size(getResources().getDimensionPixelSize(R.dimen.dimen_10)).color(getResources().getColor(R.color.bg_color)).build();
        shopRecordList.addItemDecoration(divider);

        /** 设置BGA的初始化 */
        shopRecordBga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,true));
        // Pull-to-refresh and load-more gestures are handled by ShopRecordRefreshListener, which
        // holds this activity.
        shopRecordBga.setDelegate(new ShopRecordRefreshListener(this));

        // Without a network no request is made here; data is fetched later, when
        // onNetworkConnected begins a refresh.
        if(NetStateReceiver.isNetworkAvailable()) {
            // 模型开始初始化
            presenter.initialized();
            // 开始加载的样式
            showLoading();
        }else{
            //网络异常的显示
            showNetError();
        }

        adapter = new ShopRecordAdapter();
        adapter.setListener(new ShopRecordArticleListener(this));
        // 设置进入列表
        shopRecordList.setAdapter(adapter);
        // Fixed size tells RecyclerView that adapter changes don't resize the list view itself, so
        // it can skip re-measuring it on each change.
        shopRecordList.setHasFixedSize(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopping_record;
    }

    @OnClick(R.id.btn_message)
    protected void toFinish(){
        //判断是近期处理过快速点击
        if(!CommonUtils.isFastDoubleClick()) {
            finish();
        }

    }

    @OnClick(R.id.btn_add)
    protected void toCall(){
        //判断是近期处理过快速点击
        if(!CommonUtils.isFastDoubleClick()){
            SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this,true);
            // The dialog shows DefaultLibConfig.CALL_PHONE as its text, and the user's choice goes
            // to ShopRecordCallDialogListener.
            selectAlertDialog.setCancelTxt("取消").setSelectTxt("呼叫").setInfoTxtString(DefaultLibConfig.CALL_PHONE).setDialogInterface(new ShopRecordCallDialogListener(this)).show();
        }
    }

    /**
     * 展示列表的数据, 附带更新列表
     */
    @Override
    public void loadData(ArrayList<ShopRecordObject> shopRecordList){
        // The adapter receives the list even when it is null or empty, and both cases show the
        // empty view. For example, a list with 0 records calls showEmptyView, while a list with 1
        // record calls hideLoading.
        adapter.setData(shopRecordList);
        if(shopRecordList==null || shopRecordList.size() == 0){
            showEmptyView();
        }else{
            hideLoading();
        }
        adapter.notifyDataSetChanged();
        // Both end calls run on every result, so the header and footer stop whichever of them
        // started the request.
        shopRecordBga.endLoadingMore();
        shopRecordBga.endRefreshing();
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        ToastUtils.show(msg);
        // On failure the adapter keeps its previous data, and the message appears as a toast.
        hideLoading();
        shopRecordBga.endLoadingMore();
        shopRecordBga.endRefreshing();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and network-error views from initViewsAndEvents and loadData are
        // shown in place of the refresh layout.
        return shopRecordBga;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout)ButterKnife.findById(this,R.id.rlayout_top);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // beginRefreshing shows the refresh header, and the reload then goes through the delegate
        // set in initViewsAndEvents.
        shopRecordBga.beginRefreshing();
    }
}
