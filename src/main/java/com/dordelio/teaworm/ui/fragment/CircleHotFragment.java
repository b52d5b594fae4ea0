/*
 * Shows the hot page of the circle: an ad banner and a grid of hot tabs inside a pull-to-refresh
 * scroll view. initViewsAndEvents creates two presenters and passes this fragment to both as their
 * view. Results come back through the view methods below: showAdData and onShowAdFail for ads,
 * showData and loadFail for tabs. On first visibility it shows cached data and schedules a
 * refresh, or fetches fresh data when either cache is empty. Banner auto-scroll follows the
 * lifecycle.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.presenter.impl.AdPresenter;
import com.dordelio.teaworm.presenter.impl.HotTabPresenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.adapter.HotTabAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.ITeahotView;

import java.util.ArrayList;

/**
 * 显示茶友圈热门内容
 */
public class CircleHotFragment extends BaseFragment implements IAdView, ITeahotView {

    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;

    @Bind(R.id.scroll_view)
    protected ScrollView scrollView;

    @Bind(R.id.ad_viewpager)
    protected BannerAdView adViewPager;

    @Bind(R.id.content_rlayout)
    protected RelativeLayout contentLayout;

    @Bind(R.id.grid_view_tab)
    protected GridView tabGraid;
    /**
     * Stays null until the first tab data arrives. loadFail and onNetworkConnected use null to
     * mean nothing is shown yet.
     */
    HotTabAdapter hotTabAdapter;
    AdPresenter adPresenter;
    HotTabPresenter hotPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_circle_hot;
    }

    @Override
    protected void initViewsAndEvents() {
        adViewPager.setOnAdItemClick(new HotAdClickListener(this));
        tabGraid.setFocusable(false);
        tabGraid.setFocusableInTouchMode(false);
        // Pull-to-refresh is wired before the presenters exist, and the refresh gestures go to
        // HotRefreshDelegate.
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        bga.setDelegate(new HotRefreshDelegate(this));
        hotPresenter = new HotTabPresenter(this);
        adPresenter = new AdPresenter(1, this, this);
    }

    @Override
    public void showData(ArrayList<HotTabObject> objects) {
        // The refresh indicator is stopped first, whether the data came from the cache or from the
        // network.
        bga.endRefreshing();
        // The first data set creates the adapter, with the screen width, and attaches it to the
        // grid. Later data sets only replace its data. notifyDataSetChanged runs in both branches.
        if (hotTabAdapter == null) {
            hotTabAdapter = new HotTabAdapter(getContext(), getmScreenWidth(), new HotTabItemCallback(this));
            hotTabAdapter.setData(objects);
            tabGraid.setAdapter(hotTabAdapter);
        } else {
            hotTabAdapter.setData(objects);
        }
        hotTabAdapter.notifyDataSetChanged();
        // Each new data set puts the scroll view back at the top. Both the instant jump and the
        // smooth scroll target (0, 0).
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
        //成功显示数据
        showDiadlogDismiss();
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        ToastUtils.showToast(msg);
        bga.endRefreshing();
        // The error view replaces content only when no tabs are shown. If earlier tabs exist they
        // stay visible, and the toast alone reports the failure.
        if (hotTabAdapter == null || hotTabAdapter.getCount() == 0) {
            //加载失败
            showError("加载失败，请重试!");
        }
    }

    @Override
    public void showAdData(ArrayList<AdObject> ads) {
        adViewPager.setAdList(ads, 2);
    }

    @Override
    public void onShowAdFail(ApiClient.ErrorType error, String msg) {
        // NETWORK errors show the presenter's message, while STATE and VOLLEY show a fixed retry
        // text. Any other error type shows nothing.
        if (error == ApiClient.ErrorType.NETWORK) {
            ToastUtils.showToast(msg);
        } else if (error == ApiClient.ErrorType.STATE || error == ApiClient.ErrorType.VOLLEY) {
            ToastUtils.showToast("请求失败，请重试!");
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        Logger.e("茶友圈_网络_" + getUserVisibleHint());
        // Acts only while no tab data is shown: it clears the empty or error state and starts a
        // refresh through the refresh layout. A page that already has data is left as it is.
        if (hotTabAdapter == null) {
            toggleNothing();
            bga.beginRefreshing();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading and error states are drawn over the refresh layout.
        return bga;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ArrayList<AdObject> ads = adPresenter.getCache();
        ArrayList<HotTabObject> objects = hotPresenter.getCache();
        // Both caches must be non-empty to skip the network. If either is null or empty, both
        // presenters are asked to load again and a loading dialog is shown.
        if (ads == null || ads.size() <= 0 || objects == null || objects.size() <= 0) {
            if (NetStateReceiver.isNetworkAvailable()) {
                adPresenter.initialized();
                hotPresenter.initialized();
                showDialogLoading("", true);
            } else {
                showNetError();
            }
        } else {
            //显示（缓存）& 同时刷新
            showAdData(ads);
            showData(objects);
            if (NetStateReceiver.isNetworkAvailable()) {
                Handler handler = new Handler();
                // With cached data on screen, HotDelayedRefreshTask is posted to run 600 ms later.
                // new Handler() binds to the calling thread's looper.
                handler.postDelayed(new HotDelayedRefreshTask(this), 600);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll is stopped in onPause and onStop and started in onStart and onResume. The
        // calls repeat when both pairs fire, so the banner must accept repeated start and stop.
        adViewPager.stopScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        adViewPager.startScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        adViewPager.stopScroll();
    }

    @Override
    public void onStart() {
        super.onStart();
        adViewPager.startScroll();
    }
}
