/*
 * Shows the discovery screen: an ad banner, four shortcut images that open tea activities or a
 * sign-in dialog, and a list of items inside a pull-to-refresh scroll view. initViewsAndEvents
 * creates FindPresenter and AdPresenter with this fragment as their view. Results come back
 * through loadData and loadFail, and through showAdData and onShowAdFail. On first visibility it
 * shows cached data and refreshes it, or fetches fresh data when either cache is empty. Event code
 * 15 updates one list item's collection state in place.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.presenter.impl.AdPresenter;
import com.dordelio.teaworm.presenter.impl.FindPresenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.NoScrollListView;
import com.dordelio.teaworm.ui.activity.find.TeaClassroomActivity;
import com.dordelio.teaworm.ui.activity.find.TeaMsgActivity;
import com.dordelio.teaworm.ui.activity.find.TeaPersonActivity;
import com.dordelio.teaworm.ui.adapter.FindAdapter2;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.ui.view.SignInView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.IFindView;

import java.util.ArrayList;

/**
 * 发现界面
 */
public class FindFragment extends BaseFragment implements IEventReceiverListenter, IAdView, IFindView {

    @Bind(R.id.list_find)
    protected NoScrollListView findList;

    @Bind(R.id.ban_find_banner)
    protected BannerAdView findBanner;

    @Bind(R.id.scr_find)
    protected ScrollView findScr;

    AdPresenter adPresenter;

    @Bind(R.id.bga_layout)
    protected BGARefreshLayout layout;

    /**
     * Stays null until the first loadData. onEventMainThread checks for null before walking the
     * adapter's data.
     */
    FindAdapter2 findAdapter;

    FindPresenter findPresenter;

    private boolean firstLoad = true;


    @Override
    protected void initViewsAndEvents() {
        Logger.d("发现initView");
        // The title view is looked up through the host activity, not among this fragment's bound
        // views, so R.id.txt_find must be reachable from the activity's window.
        TextView txt = (TextView) ButterKnife.findById(getActivity(), R.id.txt_find);
        ToastUtils.applyTypeface(getContext(), txt);
        findPresenter = new FindPresenter(this);
        adPresenter = new AdPresenter(4, this, this);
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        // Pull-to-refresh gestures go to FindRefreshDelegate, and banner and list taps go to their
        // own listener classes.
        layout.setDelegate(new FindRefreshDelegate(this));
        findBanner.setOnAdItemClick(new FindAdClickListener(this));
        findList.setOnItemClickListener(new FindItemClickListener(this));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_find;
    }

    @OnClick(R.id.img_teaPerson)
    protected void toTeaPerson(View v) {
        // isFastDoubleClick adds a repeat-tap check on top of the binder's debouncing. The same
        // guard is used in all four shortcut handlers.
        if ((!CommonUtils.isFastDoubleClick())) {
            readyGo(TeaPersonActivity.class);
        }
    }

    @OnClick(R.id.img_teaMsg)
    protected void toTeaMsg(View v) {
        if ((!CommonUtils.isFastDoubleClick())) {
            readyGo(TeaMsgActivity.class);
        }
    }

    @OnClick(R.id.img_teaClass)
    protected void toTeaClass(View v) {
        if ((!CommonUtils.isFastDoubleClick())) {
            readyGo(TeaClassroomActivity.class);
        }
    }

    @OnClick(R.id.img_teaSign)
    protected void toSign(View v) {
        if ((!CommonUtils.isFastDoubleClick())) {
            // A new sign-in dialog is built on each accepted tap and shown at once, sized with the
            // screen width.
            new SignInView(getContext(), true, getmScreenWidth()).show();
        }
    }


    @Override
    public void loadData(ArrayList<FindObject> objects) {
        // The first load also dismisses the loading dialog and creates the adapter with these
        // objects. The setData call below then hands it the same list again. Later loads skip this
        // block and only replace the data.
        if (findAdapter == null) {
            showDiadlogDismiss();
            findAdapter = new FindAdapter2(objects, getContext(), getmScreenWidth());
            findList.setAdapter(findAdapter);
        }
        //数据加载成功
        layout.endRefreshing();
        findAdapter.setData(objects);

    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        // NETWORK and VOLLEY errors both get the network-error view and string. Every other type
        // gets the generic error view and the presenter's message. The dialog and the refresh
        // indicator are ended in all cases.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        showDiadlogDismiss();
        layout.endRefreshing();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        findList.setFocusable(false);
        ArrayList<AdObject> ads = adPresenter.getCache();
        ArrayList<FindObject> findObjects = findPresenter.getCache();
        // If either cache is null or empty, both requests are sent again and a loading dialog is
        // shown. With no network, only the network-error view is shown.
        if (ads == null || ads.size() <= 0 || findObjects == null || findObjects.size() <= 0) {
            if (NetStateReceiver.isNetworkAvailable()) {
                adPresenter.initialized();
                findPresenter.requestData();
                showDialogLoading("", true);
            } else {
                showNetError();
            }
        } else {
            showAdData(ads);
            loadData(findObjects);
            if (NetStateReceiver.isNetworkAvailable()) {
                // With cached data on screen, the refresh starts immediately through the refresh
                // layout.
                layout.beginRefreshing();
            }
        }
        firstLoad = false;
    }

    @Override
    public void showAdData(ArrayList<AdObject> ads) {
        findBanner.setAdList(ads, 1);
    }

    @Override
    public void onShowAdFail(ApiClient.ErrorType error, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter event) {
        // Code 15 carries a FocusChangeObject. The first item whose getFdId equals its uid takes
        // its state, and the loop stops there, so duplicate ids after the first are left
        // unchanged.
        if (event.getEventCode() == 15) {
            FocusChangeObject data = (FocusChangeObject) event.getData();
            if ((data != null) && (findAdapter != null) && (findAdapter.getData() != null)) {
                for (FindObject item : findAdapter.getData()) {
                    if (item.getFdId().equals(data.getUid())) {
                        item.setIsCollection(data.getState());
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading and error views are drawn over the scroll view.
        return findScr;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // Like the title, the top layout is looked up through the host activity rather than the
        // fragment's bound views.
        LinearLayout topLayout = (LinearLayout) ButterKnife.findById(getActivity(), R.id.net_find_top_layout);
        return topLayout;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // On every reconnect the empty or error state is cleared and a refresh starts, even when
        // data is already shown.
        toggleNothing();
        layout.beginRefreshing();
    }

}
