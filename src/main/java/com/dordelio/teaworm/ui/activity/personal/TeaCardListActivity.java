/*
 * Shows the user's tea cards in a pull-to-refresh list. initViewsAndEvents builds the presenter,
 * list and refresh header, calls presenter.initialized with a loading view only when the network
 * is up, then attaches the adapter. The presenter answers through loadData or loadFail, and both
 * end the loading view and any refresh or load-more. Reconnecting begins a refresh, a list tap
 * opens PastTeaCardActivity, and the top bar offers back and rule screens.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.listener.PositionClickListener;
import com.dordelio.teaworm.presenter2.TeaCardPresenter;
import com.dordelio.teaworm.ui.adapter.TeaCardAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ITeaCardView;

import java.util.ArrayList;

/**
 * 茶卡列表
 */
public class TeaCardListActivity extends BaseActivity implements PositionClickListener, ITeaCardView {
    @Bind(R.id.txt_top_title) protected TextView topTitleTxt;
    @Bind(R.id.list_teacard) protected RecyclerView teacardList;
    /** 添加BGA下拉刷新UI */
    @Bind(R.id.bga_layout) protected BGARefreshLayout layout;

    TeaCardAdapter adapter;
    TeaCardPresenter presenter;

    @Override
    protected void initViewsAndEvents() {
        presenter = new TeaCardPresenter(this);

        teacardList.setLayoutManager(new LinearLayoutManager(this));
        // 创建下拉刷新的Header控件
        final BGANormalRefreshViewHolder viewholder = new BGANormalRefreshViewHolder(this, true);
        layout.setRefreshViewHolder(viewholder);
        // 为BGA控件设置代理
        layout.setDelegate(new TeaCardListRefreshListener(this));

        // Offline, the presenter is not initialized and the net-error view shows;
        // onNetworkConnected later begins a refresh.
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.initialized();
            showLoading();
        } else {
            showNetError();
        }

        adapter = new TeaCardAdapter(this, 1);
        teacardList.setAdapter(adapter);
        // Item taps come back to this activity through onPositionClick.
        adapter.setListener(this);
    }

    /**
     * 返回
     */
    @OnClick(R.id.img_top_img) protected void toFinish(View view) {
        // isFastDoubleClick keeps a rapid second tap from finishing or navigating twice.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    /**
     * 进入茶卡规则
     */
    @OnClick(R.id.txt_top_text) protected void toTeaRule(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(TeaCardRuleActivity.class);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tea_card;
    }

    @Override
    public void loadData(ArrayList<TeaCardObject> cards) {
        // A non-empty list sets state 1 and adds one blank TeaCardObject ahead of the cards, so 3
        // cards give 4 items; null or empty sets state 0 and adds only the blank object.
        if (cards != null && cards.size() != 0) {
            adapter.setState(1);
            adapter.addItem(new TeaCardObject());
            adapter.addItems(cards);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setState(0);
            adapter.addItem(new TeaCardObject());
            adapter.notifyDataSetChanged();
        }
        // Runs for both branches, so neither the loading view nor a pull-to-refresh or load-more
        // spinner stays open.
        hideLoading();
        layout.endRefreshing();
        layout.endLoadingMore();
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        // The error text is shown as a toast and the adapter's items are left as they were.
        ToastUtils.showToast(errorMsg);
        hideLoading();
        layout.endRefreshing();
        layout.endLoadingMore();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading view is placed over the refresh layout.
        return layout;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.rlayout_teaCard_top);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Restores the normal view, then starts a refresh on the layout whose delegate is the
        // TeaCardListRefreshListener set earlier.
        layout.beginRefreshing();
    }

    /**
     * 跳转过去收集记录
     */
    @Override
    public void onPositionClick(View view, int position) {
        // The position is ignored; any item tap opens the same past tea card screen.
        readyGo(PastTeaCardActivity.class);
    }
}
