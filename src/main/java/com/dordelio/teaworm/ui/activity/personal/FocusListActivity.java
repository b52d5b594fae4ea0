/*
 * Shows the users this person follows, plus recommended users, in a pull-to-refresh RecyclerView.
 * The first load shows a dialog and calls the presenter's initialized and then loadFocusList.
 * Followed users come back through loadData and recommendations through onSuccess, and each result
 * path stops the refresh indicators and closes the dialog. The activity subscribes to the event
 * bus: event code 14 marks the list stale, and the next onResume starts a refresh.
 */
package com.dordelio.teaworm.ui.activity.personal;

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
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.FocusPresenter;
import com.dordelio.teaworm.ui.adapter.FocusAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ListItemDecoration;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IFocusView;

import java.util.ArrayList;

/**
 * <p/>
 * describe:我的关注
 */
public class FocusListActivity extends BaseActivity implements IEventReceiverListenter, IFocusView {
    @Bind(R.id.text_title)
    protected TextView topTitleTxt;
    @Bind(R.id.layout_bga)
    protected BGARefreshLayout layout;
    @Bind(R.id.list_focus)
    protected RecyclerView focusList;

    FocusPresenter focusPresenter;
    /**
     * Built with a second flag of false, where the fans screen passes true.
     */
    private FocusAdapter focusAdapter;

    /**
     * Set by event 14 and cleared in onResume, so one refresh runs when the screen comes back into
     * view, however many events arrived meanwhile.
     */
    private boolean needRefresh = false;


    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_top);
    }

    @Override
    protected void initViewsAndEvents() {

        topTitleTxt.setText(getResources().getText(R.string.foucs_title));

        focusPresenter = new FocusPresenter(this);

        focusList.addItemDecoration(new ListItemDecoration(this, 1));

        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        layout.getmRefreshViewHolder().setmIsRefreshEnable(true);
        layout.setDelegate(new FocusListRefreshDelegate(this));

        if (NetStateReceiver.isNetworkAvailable()) {
            // This screen uses a blocking dialog rather than the loading view. loadData, loadFail
            // and onSuccess each dismiss it.
            showDialogLoading("", true);
            // The presenter is initialized before the first list request is made.
            focusPresenter.initialized();
            focusPresenter.loadFocusList();
        } else showNetError();


        focusAdapter = new FocusAdapter(false, false, getmScreenWidth());
        focusList.setAdapter(focusAdapter);

        focusAdapter.setFocusListener(new FocusListItemListener(this));

    }


    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view) {
        if (!CommonUtils.isFastDoubleClick())
            finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_focus_list;
    }

    @Override
    public void loadData(ArrayList<FocusObject> datas) {
        focusAdapter.setFocusItems(datas);
        // A null or empty list adds a blank FocusObject as the adapter footer, so the list still
        // has a row to show.
        if (datas == null || datas.size() == 0) {
            focusAdapter.setFooter(new FocusObject());
        }

        focusAdapter.notifyDataSetChanged();
        layout.endRefreshing();//stop loading
        layout.endLoadingMore();//stop loading
        showDiadlogDismiss();
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String message) {
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(message);
        }

        layout.endRefreshing();//stop loading
        layout.endLoadingMore();//stop loading
        showDiadlogDismiss();
    }

    @Override
    public void onSuccess(ArrayList<FocusRecommendObject> datas) {
        // The caller's list is changed in place. For example, three recommendations become five
        // entries: null, r1, r2, r3, null. A null or empty result clears the adapter's
        // recommendations instead.
        if (datas != null && datas.size() != 0) {
            // null entries at both ends serve as placeholder rows
            datas.add(0, null);
            datas.add(null);
            focusAdapter.setRecommendItems(datas);
        } else {
            focusAdapter.setRecommendItems((ArrayList<FocusRecommendObject>) null);

        }
        focusAdapter.notifyDataSetChanged();
        layout.endRefreshing();//stop loading
        layout.endLoadingMore();//stop loading
        showDiadlogDismiss();
    }

    @Override
    protected View getLoadingTargetView() {
        return layout;
    }

    @Override
    protected Presenter getPresenter() {
        return focusPresenter;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);

        showNetConnect();
        layout.beginRefreshing();

    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // Only code 14, posted by FansListActivity after a successful follow, is handled. All
        // other codes are ignored.
        switch (eventCenter.getEventCode()) {
            case 14:
                needRefresh = true;
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (needRefresh) {
            needRefresh = false;
            layout.beginRefreshing();
        }


    }
}
