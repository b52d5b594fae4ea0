/*
 * Shows a list of past tea cards with pull-to-refresh, fed by TeaCardPresenter through the
 * ITeaCardView callbacks. initViewsAndEvents creates the presenter and sets up the list and
 * refresh layout. It then either asks the presenter for cards behind a loading view or shows a
 * network error. loadData and loadFail both hide the loading view and end any refresh or
 * load-more, so the layout is not left spinning after either callback. When the network returns,
 * onNetworkConnected requests the cards again.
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
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.TeaCardPresenter;
import com.dordelio.teaworm.ui.adapter.TeaCardAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ITeaCardView;

import java.util.ArrayList;

public class PastTeaCardActivity extends BaseActivity implements ITeaCardView {
    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt;
    @Bind(R.id.txt_top_text)
    protected TextView topTextTxt;
    @Bind(R.id.list_teacard)
    protected RecyclerView teacardList;
    @Bind(R.id.bga_layout)
    protected BGARefreshLayout layout;
    @Bind(R.id.txt_empty)
    protected TextView emptyTxt;


    private TeaCardAdapter adapter;

    TeaCardPresenter presenter;

    @Override
    protected void initViewsAndEvents() {
        // Created before the network branch below, which calls it.
        presenter = new TeaCardPresenter(this);

        topTitleTxt.setText(getResources().getText(R.string.pastcard_title));
        topTextTxt.setVisibility(View.GONE);

        teacardList.setLayoutManager(new LinearLayoutManager(this));
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        layout.setDelegate(new PastTeaCardRefreshDelegate(this));

        // Without a network no request is made. showNetError stays until onNetworkConnected
        // requests the cards.
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.requestCards();
            showLoading();
        } else {
            showNetError();
        }
        adapter = new TeaCardAdapter(this, 0);

        teacardList.setAdapter(adapter);

    }

    @OnClick(R.id.img_top_img)
    protected void toFinish(View view) {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tea_card;
    }

    @Override
    public void loadData(ArrayList<TeaCardObject> datas) {
        hideLoading();
        // Null and empty results are handled alike. Instead of items, the adapter gets state 2 and
        // a footer holding an empty TeaCardObject.
        if (datas == null || datas.size()==0) {
            adapter.setState(2);
            adapter.setFooter(new TeaCardObject());
        } else {
            adapter.setItems(datas);
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, so whichever of refresh or load-more started the request is
        // closed.
        layout.endLoadingMore();
        layout.endRefreshing();
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        // msg from the presenter is shown as it is, and errorType is not used here.
        ToastUtils.showToast(msg);
        hideLoading();
        layout.endLoadingMore();
        layout.endRefreshing();
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_teaCard_top);
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the card list as the view the base class targets for its loading and error
        // display.
        return teacardList;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // Clears the network-error display before asking again. Each reconnect while this screen
        // is alive fetches the cards anew.
        showNetConnect();
        presenter.requestCards();
    }

}
