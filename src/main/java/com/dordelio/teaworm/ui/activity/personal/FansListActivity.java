/*
 * Shows the user's fans in a pull-to-refresh RecyclerView. initViewsAndEvents builds a
 * FocusPresenter for the list and a TalkDialogPresenter for follow actions, then starts the fans
 * request when the network is up. The list presenter reports back through loadData or loadFail,
 * and the dialog presenter through onSuccess(String) or onFail. After a successful follow it posts
 * event code 14, which FocusListActivity uses to reload its own list.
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
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.FocusPresenter;
import com.dordelio.teaworm.presenter2.TalkDialogPresenter;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.adapter.FocusAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ListItemDecoration;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IFocusView;
import com.dordelio.teaworm.view.IdialogView;

import java.util.ArrayList;

/**
 * <p/>
 * describe:我的粉丝列表
 */
public class FansListActivity extends BaseActivity implements IFocusView, IdialogView {

    /**
     * Filled by FansListActivity$$ViewBinder before initViewsAndEvents uses it, and set back to
     * null by its unbind.
     */
    @Bind(R.id.text_title)
    protected TextView topTitleTxt;
    @Bind(R.id.layout_bga)
    protected BGARefreshLayout layout;
    @Bind(R.id.list_focus)
    protected RecyclerView focusList;

    FocusPresenter focusPresenter;

    FocusAdapter fansadapters;

    /**
     * Drives the follow-user requests whose results come back through onSuccess(String) and
     * onFail.
     */
    TalkDialogPresenter fansPresenter;


    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_top);
    }

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.fans_title));
        focusPresenter = new FocusPresenter(this);
        fansPresenter = new TalkDialogPresenter(this, this);

        focusList.addItemDecoration(new ListItemDecoration(this, 1));

        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Pull-to-refresh gestures on the layout are passed to a delegate that holds this
        // activity.
        layout.setDelegate(new FansListRefreshDelegate(this));

        // With a network the fans request starts and the loading view covers the refresh layout.
        // Without one only the network error view is shown, and the list is loaded later by
        // onNetworkConnected's refresh.
        if (NetStateReceiver.isNetworkAvailable()) {
            focusPresenter.loadFansList();
            showLoading();
        } else showNetError();


        fansadapters = new FocusAdapter(false, true, getmScreenWidth());
        focusList.setAdapter(fansadapters);

        fansadapters.setFocusListener(new FansListItemListener(this));


    }


    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view) {
        // A tap that CommonUtils reports as a fast repeat is ignored, so finish is not called
        // twice.
        if (!CommonUtils.isFastDoubleClick())
            finish();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fans_list;
    }

    /**
     * The adapter takes the list even when it is null or empty. The refresh and load-more
     * indicators are stopped in every case, so the same path ends a first load, a pull refresh and
     * a load-more.
     */
    @Override
    public void loadData(ArrayList<FocusObject> datas) {
        fansadapters.setFocusItems(datas);
        if (datas == null || datas.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        fansadapters.notifyDataSetChanged();
        layout.endLoadingMore();
        layout.endRefreshing();

    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String message) {
        // NETWORK and VOLLEY errors get the network error view and a generic toast. Every other
        // type gets the general error view and the server's message.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(message);
        }

        hideLoading();
        layout.endLoadingMore();
        layout.endRefreshing();
    }

    @Override
    public void onSuccess(ArrayList<FocusRecommendObject> datas) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are drawn over the refresh layout, not over the whole
        // screen.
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
    protected void onDestroy() {
        // When BaseAppManager tracks no activities, MainActivity is opened before super.onDestroy
        // so the app still has a screen to show.
        if (BaseAppManager.getInstance().getActivityList().size() == 0)
            readyGo(MainActivity.class);
        super.onDestroy();
    }


    /**
     * Row whose follow state is updated after a follow succeeds. While it is null, a success only
     * shows the toast and posts the event.
     */
    FocusObject focusObject;

    @Override
    public void onSuccess(String object) {
        showDiadlogDismiss();
        ToastUtils.show("添加关注成功");
        if (object == "3") {
            if (focusObject != null) {
                // The stored row is marked as followed with "1", and the list is redrawn so its
                // button changes.
                focusObject.setIsFocus("1");
                fansadapters.notifyDataSetChanged();
            }
        }

        // Event code 14 makes FocusListActivity set its needRefresh flag so that it reloads when
        // it next resumes.
        de.greenrobot.event.EventBus.getDefault().post(new EventCenter(14));
    }

    @Override
    public void onFail(String object, String info) {
        showDiadlogDismiss();
        ToastUtils.show(info);
    }


}
