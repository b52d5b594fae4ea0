/*
 * Drives the home screen: a RecyclerView of ads, weather, city name, tags and home pages inside a
 * pull-to-refresh layout, plus a floating tag bar that fades in as the list scrolls.
 * HomePresenter, AdPresenter and HouseRegisterPresenter load the data and answer through the
 * IHomeView, IAdView and IHouseRegisterView callbacks. The home data callbacks push their piece
 * into HomeAdapter and call notifyDataSetChanged. initViews must run before any callback because
 * it creates the presenters and adapters. On first visibility, cached data is drawn directly and
 * otherwise a load is started, and tag taps reaching onItemEvent are routed by skip type.
 */
package com.dordelio.teaworm.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.linearlistview.LinearListView;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.listener.ItemEventListener;
import com.dordelio.teaworm.presenter2.AdPresenter;
import com.dordelio.teaworm.presenter2.HomePresenter;
import com.dordelio.teaworm.presenter2.HouseRegisterPresenter;
import com.dordelio.teaworm.ui.adapter.HomeAdapter;
import com.dordelio.teaworm.ui.adapter.HomeTagStickyAdapter;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleTagListActivity;
import com.dordelio.teaworm.ui.activity.personal.BindMobileActivity;
import com.dordelio.teaworm.ui.activity.settled.ApplyCerFinishActivity;
import com.dordelio.teaworm.ui.activity.settled.BasicInfoActivity;
import com.dordelio.teaworm.ui.activity.settled.CertificationDataActivity;
import com.dordelio.teaworm.ui.activity.settled.ChooseServeActivity;
import com.dordelio.teaworm.ui.activity.settled.StoreFaceActivity;
import com.dordelio.teaworm.ui.activity.teahouse.BasicWebActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.LoginThrottle;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.IHomeView;
import com.dordelio.teaworm.view.IHouseRegisterView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements ItemEventListener, IAdView, IHomeView, IHouseRegisterView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.bga)
    BGARefreshLayout bga;


    @Bind(R.id.tab_xt_home)
    LinearListView tabXtHome;


    HomeAdapter homeAdapter = null;
    /**
     * Created only once and kept when the view is rebuilt, as the null check in initViews shows.
     * It is built over homeTagList and later refilled through updateTags.
     */
    private HomeTagStickyAdapter tagAdapter;

    private WeatherObject weather;


    /**
     * Replaced rather than filled by showHomeList, so it holds whatever list was last delivered,
     * including null.
     */
    private List<HomePageObject> homePageList = new ArrayList<>();
    private List<HomeTagObject> homeTagList = new ArrayList<>();

    protected AdPresenter adPresenter;
    HomePresenter homePresenter;
    HouseRegisterPresenter bindPresenter;

    int scrollTotal = 0;


    @Override
    protected void initViewsAndEvents() {
        initViews();

    }

    /**
     * Presenters are created before any view wiring, so callbacks that arrive later find them. The
     * floating tag bar starts hidden, and within this class only updateTabAlpha makes it visible.
     */
    private void initViews() {


        homePresenter = new HomePresenter(this);
        bindPresenter = new HouseRegisterPresenter(this);
        adPresenter = new AdPresenter(4, this, this);

        tabXtHome.setVisibility(View.GONE);

        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        bga.setDelegate(new HomeRefreshListener(this));

        recyclerView.setHasFixedSize(true);

        HorizontalDividerItemDecoration lineItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(getResources().getDimensionPixelSize(R.dimen.size_20px))
                .color(getResources().getColor(R.color.C5))
                .build();

        recyclerView.addItemDecoration(lineItemDecoration);
        recyclerView.addOnScrollListener(new HomeScrollListener(this));
        homeAdapter = new HomeAdapter();
        recyclerView.setAdapter(homeAdapter);

        // Header taps go to a HomeItemClickListener, while tag taps are reported to this fragment
        // as an ItemEventListener and handled in onItemEvent.
        homeAdapter.setHeaderListener(new HomeItemClickListener(this));
        homeAdapter.setTagListener(this);


        // Reusing an existing adapter keeps the tags already loaded when the view is rebuilt.
        if(tagAdapter == null) {
            tagAdapter = new HomeTagStickyAdapter(getActivity(), homeTagList);
        }
        tabXtHome.setAdapter(tagAdapter);

    }

    /***
     * 根据滚动距离处理悬浮标签栏的透明度： 从 400 到 400 + 标签栏高度 之间渐变
     */

    final void updateTabAlpha(int scrolledY) {

        // All offsets are in pixels. The fade starts when scrolledY reaches the size_400px
        // dimension and completes after a further scroll equal to the bar's current height.
        int topDP = getResources().getDimensionPixelOffset(R.dimen.size_400px);
        int dp32 = getResources().getDimensionPixelOffset(R.dimen.size_168px);
        int tablayH = tabXtHome.getHeight();

        if (scrolledY >= topDP) {
            // 算出比例值
            int ratio = 0;
            // Past the end of the fade band the bar is fully opaque, and inside the band alpha
            // grows linearly in integer maths. With topDP 400, tablayH 100 and scrolledY 450,
            // ratio = 255 * 50 / 100 = 127. At exactly topDP the ratio is 0, so the bar stays
            // hidden.
            if (scrolledY >= (topDP + tablayH)) {
                ratio = 255;
            } else {
                ratio = 255 * (scrolledY - topDP) / tablayH;
            }

            if (ratio > 0) {
                tabXtHome.setVisibility(View.VISIBLE);
            } else {
                tabXtHome.setVisibility(View.GONE);
            }

            // Alpha is set on each child's background and on the text colour of a first TextView
            // inside a ViewGroup child. The RGB stays fixed and only the alpha follows ratio.
            for (int i = 0; i < tabXtHome.getChildCount(); i++) {
                View child = tabXtHome.getChildAt(i);
                child.getBackground().setAlpha(ratio);  //0~255透明度值
                if (child instanceof ViewGroup){
                    if (((ViewGroup) child).getChildAt(0) instanceof TextView){
                        ((TextView) ((ViewGroup) child).getChildAt(0)).setTextColor(Color.argb(ratio,0x22,0x22,0x22));
                    }
                }
            }

        } else {
            tabXtHome.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread, so the smooth scroll may
     * touch the view directly. Other event codes are ignored.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 40) {//回到顶部
            recyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Unlike the contact list, a reconnect here starts a refresh whether or not the fragment
        // is visible.
        bga.beginRefreshing();
    }


    @Override
    protected void onFirstUserVisible() {

        super.onFirstUserVisible();
        ArrayList<AdObject> ads = adPresenter.getAds();
        List<HomePageObject> homePages = homePresenter.getHomePages();
        List<HomeTagObject> tags = homePresenter.getHomeTags();
        WeatherObject weatherObject = homePresenter.getWeather();
        String cityName = homePresenter.getHotKey();

        // The cached path needs ads, pages and tags all non-empty, while weather may be missing
        // and the city name is passed as is. For example, cached ads and pages with no tags fall
        // through to a full load.
        if (ads != null && ads.size() > 0 && homePages != null && homePages.size() > 0&&tags!=null&&tags.size()>0) {
            //表示有数据
            toggleNothing();
            homeAdapter.setHeader(ads);
            homeAdapter.setBanners(ads);
            homeAdapter.setCityName(cityName);
            homeAdapter.checkList(homePages);
            homeAdapter.setTags(tags);
            tagAdapter.updateTags(tags);
            if (weatherObject != null) {
                homeAdapter.setWeather(weatherObject);
            }

            homeAdapter.notifyDataSetChanged();

            // The cache is shown first and refreshed a second later only when online, so offline
            // users keep the cached content with no error state.
            if(NetStateReceiver.isNetworkAvailable()){
                new Handler().postDelayed(new HomeRefreshStarter(this),1000);
            }

        } else {

            // With no usable cache, both presenters start loading and the loading state is shown,
            // and when offline the network error view is shown instead.
            if (NetStateReceiver.isNetworkAvailable()) {
                adPresenter.initialized();
                homePresenter.initialized();
                showLoading();

            } else {
                showNetError();
            }
        }

        // Both branches leave the floating bar hidden and attach its click listener, which already
        // exists from construction.
        tabXtHome.setVisibility(View.GONE);
        tabXtHome.setOnItemClickListener(tagItemClickListener);
    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout is the view handed to the base class as the target for loading
        // states.
        return bga;
    }


    @Override
    public void showAlertInfo(int msgCode) {

    }

    @Override
    public void showHomeList(List<HomePageObject> homePages) {

        // The presenter's has-more state is updated from the delivered list before anything is
        // drawn.
        this.homePageList = homePages;
        homePresenter.updateHasMore(homePageList);

        // Null and empty lists both show the empty view, and otherwise loading is hidden. Either
        // way, both the refresh and load-more animations end.
        if (homePages == null || homePages.isEmpty()) {
            showEmptyView();
        } else {
            hideLoading();
        }
        bga.endLoadingMore();
        bga.endRefreshing();
        homeAdapter.checkList(homePages);

        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeListFail(ApiClient.ErrorType type, String msg) {
        homePresenter.updateHasMore(null);
        // Network and Volley errors show the network-error view with a generic toast. Any other
        // type shows the generic error view and toasts msg. Loading and both refresh animations
        // end in every case.
        if (type == ApiClient.ErrorType.NETWORK || type == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(msg);
        }
        hideLoading();
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    @Override
    public void showHomeTagList(List<HomeTagObject> homeTags) {

        // Only a non-empty list replaces the tags in both adapters, so null or empty keeps the
        // previous tags on screen. The bar is hidden after every update and reappears only through
        // updateTabAlpha.
        if (homeTags != null) {
            if (!homeTags.isEmpty()) {
                homeAdapter.setTags(homeTags);
                tagAdapter.updateTags(homeTags);
                homeAdapter.notifyDataSetChanged();
            }
        }

        tabXtHome.setVisibility(View.GONE);
    }

    @Override
    public void showHomeTagFail(ApiClient.ErrorType type, String msg) {
    }

    @Override
    public void showWeatherData(WeatherObject weatherData) {

        this.weather = weatherData;
        homeAdapter.setWeather(weatherData);
        homeAdapter.notifyDataSetChanged();

    }

    @Override
    public void showWeatherFail(ApiClient.ErrorType type, String msg) {
    }




    @Override
    public void showAdData(ArrayList<AdObject> adObjs) {

        // The same ad list feeds both the header and the banners.
        homeAdapter.setHeader(adObjs);
        homeAdapter.setBanners(adObjs);
        homeAdapter.notifyDataSetChanged();

    }

    @Override
    public void onShowAdFail(ApiClient.ErrorType type, String msg) {

    }

    @Override
    public void showHotKey(String cityName) {
        homeAdapter.setCityName(cityName);
        homeAdapter.notifyDataSetChanged();

    }

    @Override
    public void showHotKeyFail(ApiClient.ErrorType type, String msg) {
        // On failure the city name is cleared rather than left stale.
        homeAdapter.setCityName((String) null);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Routes the user by the settled record. Status "0" or "1" resumes at the page named by step:
     * "0" opens basic info and also passes thId, and "1" to "3" open the later pages. Any other
     * step opens nothing. Any other status opens ApplyCerFinishActivity with that status, and
     * every target gets the record under "Settled_Basic".
     */
    @Override
    public void loadSetted(SettledObject settledBasic) {

        if (settledBasic != null) {

            Logger.d("THID" + settledBasic.getThId());

            String thId = settledBasic.getThId();
            String step = settledBasic.getStep();
            String authentStatus = settledBasic.getAuthentStatus();

            Bundle bundle = new Bundle();
            bundle.putParcelable("Settled_Basic", settledBasic);
            if (authentStatus.equals("1") || authentStatus.equals("0")) {
                switch (step) {
                    case "0":
                        bundle.putString("thId", thId);
                        readyGo(BasicInfoActivity.class, bundle);
                        break;
                    case "1":
                        readyGo(StoreFaceActivity.class, bundle);
                        break;
                    case "2":
                        readyGo(CertificationDataActivity.class, bundle);
                        break;
                    case "3":
                        readyGo(ChooseServeActivity.class, bundle);
                        break;
                }


            } else {
                bundle.putString("applyStatus", authentStatus);
                readyGo(ApplyCerFinishActivity.class, bundle);
            }
        } else {
            Logger.d("THID data is nu;;");

        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType type, String msg) {
        // Same error split as showHomeListFail, but only loading is hidden and the refresh layout
        // is left as it is.
        if (type == ApiClient.ErrorType.NETWORK || type == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(msg);
        }
        hideLoading();
    }

    @Override
    public void bindSuccess() {
        // On success the settled record is requested, while bindFail sends the user to
        // BindMobileActivity instead.
        bindPresenter.requestSettled(2);
    }

    @Override
    public void bindFail() {
        readyGo(BindMobileActivity.class);
    }

    /**
     * This field initializer runs during construction, before the view exists, and the listener is
     * attached to tabXtHome in onFirstUserVisible.
     */
    LinearListView.OnItemClickListener tagItemClickListener = new HomeListItemClickListener(this);



    @Override
    public void onItemEvent(int position, Object obj) {


        // Taps in quick succession are dropped, so a double tap does not open two screens.
        if (!CommonUtils.isFastDoubleClick()) {
            // obj is expected to be a HomeTagObject or null, and null or an empty skipType does
            // nothing.
            HomeTagObject bean = (HomeTagObject) obj;

            if (bean != null) {
                String skipType = bean.getSkipType();  // 0 标签文章列表; 8 茶馆详情; 9 话题详情; 10 文章详情; 11 网页
                String skipUrl = bean.getSkipUrl();
                String tagId = bean.getId();
                String tagTitle = bean.getNames();

                if (!TextUtils.isEmpty(skipType)) {

                    // Unlisted types are ignored. Types 1 and 4 to 7 hand a listener to
                    // LoginThrottle.checkLogin, while 2 and 3 only post an EventCenter with their
                    // code. Types 8 to 11 pass skipUrl under the key the target reads; for
                    // example, "8" sends it as houseId to HouseDetailActivity.
                    switch (skipType) {
                        case "0":
                            Bundle bundle = new Bundle();
                            bundle.putString("tagId", tagId);
                            bundle.putString("tagTitle", tagTitle);
                            readyGo(ArticleTagListActivity.class, bundle);
                            break;
                        case "1":
                            LoginThrottle.getInstance().checkLogin(getActivity(), new HomeSignMenuListener(this));
                            break;
                        case "2":
                            EventBus.getDefault().post(new EventCenter<>(30));
                            break;
                        case "3":
                            EventBus.getDefault().post(new EventCenter<>(33));
                            break;
                        case "4":
                            LoginThrottle.getInstance().checkLogin(getActivity(), new HomeMessageMenuListener(this));
                            break;
                        case "5":
                            LoginThrottle.getInstance().checkLogin(getActivity(), new HomeTeaCardMenuListener(this));
                            break;
                        case "6":
                            LoginThrottle.getInstance().checkLogin(getActivity(), new HomeRefreshMenuListener(this));
                            break;
                        case "7":
                            LoginThrottle.getInstance().checkLogin(getActivity(), new HomeApplyCertMenuListener(this));
                            break;
                        case "8":
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("houseId", skipUrl);
                            readyGo(HouseDetailActivity.class, bundle3);
                            break;
                        case "9":
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("talkId", skipUrl);
                            readyGo(TalkDetailActivity.class, bundle4);
                            break;
                        case "10":
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("url", skipUrl);
                            readyGo(ArticleDetailActivity.class, bundle5);
                            break;
                        case "11":
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("url", skipUrl);
                            readyGo(BasicWebActivity.class, bundle2);
                            break;

                    }
                }
            }
        }
    }
}
