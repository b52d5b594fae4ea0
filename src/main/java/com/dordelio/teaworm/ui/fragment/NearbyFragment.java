/*
 * Runs the nearby tab: a refreshable teahouse list, a large market pager, a compact top market
 * strip that slides up out of view or back down, and a city label. Nothing is built at view
 * creation except hiding that strip. The real setup happens in onFirstUserVisible, which creates
 * both presenters, wires adapters and listeners, and either shows cached data or starts a first
 * load. Presenter callbacks such as showTeaHouseData, showMarketList and loadFail then fill the
 * adapters and end the refresh layout's loading states. Bus events and results from the location
 * picker scroll the list to the top and start a refresh.
 */
package com.dordelio.teaworm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.behaviour.BottomVerticalScrollBehavior;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.HouseRegisterPresenter;
import com.dordelio.teaworm.presenter2.NearbyPresenter;
import com.dordelio.teaworm.ui.activity.personal.BindMobileActivity;
import com.dordelio.teaworm.ui.activity.settled.ApplyCerFinishActivity;
import com.dordelio.teaworm.ui.activity.settled.BasicInfoActivity;
import com.dordelio.teaworm.ui.activity.settled.CertificationDataActivity;
import com.dordelio.teaworm.ui.activity.settled.ChooseServeActivity;
import com.dordelio.teaworm.ui.activity.settled.StoreFaceActivity;
import com.dordelio.teaworm.ui.activity.teahouse.LocationActivity;
import com.dordelio.teaworm.ui.activity.teahouse.MapActivity;
import com.dordelio.teaworm.ui.activity.teahouse.MarkDetailActivity;
import com.dordelio.teaworm.ui.adapter.MarketTopViewPagerAdapter;
import com.dordelio.teaworm.ui.adapter.MarketViewPagerAdapter;
import com.dordelio.teaworm.ui.adapter.TeahouseAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.utils.ZoomOutPageTransformer;
import com.dordelio.teaworm.view.BaseUIView;
import com.dordelio.teaworm.view.IHouseRegisterView;
import com.dordelio.teaworm.view.NearbyView;

import java.util.ArrayList;

/**
 * 描述：附近的Fragment
 */
public class NearbyFragment extends BaseFragment implements IEventReceiverListenter,BaseUIView,IHouseRegisterView,NearbyView {
    /**
     * Static, so every instance of this fragment animates with the same deceleration curve.
     */
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();
  @Bind(R.id.tea_market_layout)
    protected LinearLayout mMarketLayout;
    @Bind(R.id.viewpager)
    protected ViewPager mViewPager;
    @Bind(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.bga_layout)
    protected BGARefreshLayout mBga;
    @Bind(R.id.bottom_layout)
    protected BottomNavigationLayout mNavigationLayout;
    @Bind(R.id.top_market_layout)
    protected LinearLayout mTopMarkerLayout;
    @Bind(R.id.top_viewpager)
    protected ViewPager mTopViewpager;
    @Bind(R.id.appbar_layout)
    protected AppBarLayout mAppBarLayout;
    @Bind(R.id.city_txt)
    protected TextView cityTxt;

    TeahouseAdapter teahouseAdapter = null;// 茶馆列表的适配器
    private MarketViewPagerAdapter marketAdapter;
    MarketTopViewPagerAdapter topMarketAdapter;
    ArrayList<MarketObject> marketList;
    NearbyPresenter nearbyPresenter;
    HouseRegisterPresenter bindPresenter;
    LinearLayoutManager layoutManager;

    /**
     * Created lazily by prepareAnimator and reused for every show or hide of the top strip.
     */
    private ViewPropertyAnimatorCompat animator;//隐藏头布局的动画

    /**
     * The first call builds a 400 ms animator on the given view. Later calls only cancel the
     * running animation, so a new translation starts from wherever the view currently sits instead
     * of queueing behind the old one.
     */
    private void prepareAnimator(View view) {
        if (animator == null) {
            animator = ViewCompat.animate(view);
            animator.setDuration(400);
            animator.setInterpolator(interpolator);
        } else {
            animator.cancel();
        }
    }

    public static NearbyFragment newInstance(String param1, String param2) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The presenters exist only from here on, so getPresenter returns null until the fragment
        // has first been visible.
        nearbyPresenter=new NearbyPresenter(this,getContext());
        bindPresenter = new HouseRegisterPresenter(this);
        mBga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mBga.getmRefreshViewHolder().setmIsRefreshEnable(true);
        mBga.setDelegate(new NearbyRefreshDelegate(this));

        //mBga的behavior behavior
        BottomVerticalScrollBehavior myBehavior = new BottomVerticalScrollBehavior<>();
        myBehavior.setBGARefreshLayout(mBga);
        ((CoordinatorLayout.LayoutParams) mNavigationLayout.getLayoutParams()).setBehavior(myBehavior);

        //绑定适配器
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(getResources().getDimensionPixelSize(R.dimen.dimen_5))
                .margin(getResources().getDimensionPixelSize(R.dimen.dimen_1),getResources().getDimensionPixelSize(R.dimen.dimen_1))
                .build());
        teahouseAdapter = new TeahouseAdapter();
        teahouseAdapter.setItemListener(new NearbyHouseClickListener(this));
        teahouseAdapter.setFooterListener(new NearbyLoginCheckListener(this));
        mRecyclerView.setAdapter(teahouseAdapter);
        // An empty item is used as the footer row; clicks on it go through
        // NearbyLoginCheckListener rather than the item listener.
        teahouseAdapter.setFooter(new TeahouseItemObject());

        //初始化数据
        ArrayList<TeahouseItemObject> teahouseotnland = nearbyPresenter.getTeahouses();
        ArrayList<MarketObject> market = nearbyPresenter.getMarkets();
        // When cached teahouses exist, they and any cached markets are shown at once. A refresh is
        // posted one second later, but only while the network is up, and the city label comes from
        // the application's stored location.
        if (teahouseotnland != null && teahouseotnland.size() > 0) {//处理有数据的情况
            //有数据则去显示
            toggleNothing();
            teahouseAdapter.setItems(teahouseotnland);
            if (market.size() > 0) {
                showMarketList(market);
            }
            if(NetStateReceiver.isNetworkAvailable())
                new Handler().postDelayed(new NearbyRefreshRunnable(this), 1000L);
            LocationObject object = TeawormApplication.getInstance().getLocation();
            if (object != null) {
                cityTxt.setText(object.getCityName());
            }
        } else {
            //没有数据则要去初始化数据
            if (NetStateReceiver.isNetworkAvailable()) {//有网去初始化数据
                // With no cache but a network, a full load starts behind the loading view; with no
                // network, only the network error view is shown.
                nearbyPresenter.initialized();
                showLoading();
            } else {
                //没网就显示界面
                showNetError();
            }
        }
        // The cast assumes the RecyclerView already has a LinearLayoutManager when this runs.
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //recyclerview监听器
        mRecyclerView.addOnScrollListener(new NearbyScrollListener(this));

        //初始化头部位置
        ViewGroup.LayoutParams params = mTopViewpager.getLayoutParams();
        // The top pager is one third of the screen wide, so on a 1080 px screen each page is 360
        // px.
        itemWidth = getmScreenWidth() / 3;
        params.width = itemWidth;
        mTopViewpager.setLayoutParams(params);

        //viewpager设置动画
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.addOnPageChangeListener(new NearbyMarketPageListener(this));
        mTopViewpager.addOnPageChangeListener(new NearbyMarketTopPageListener(this));
        mTopViewpager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_1));
        mTopViewpager.setOnTouchListener(new NearbyMarketTopTouchListener(this));
        mTopMarkerLayout.setOnTouchListener(new NearbyTopViewPagerTouchListener(this));
    }
    /**
     * Ignores rapid repeat taps, then opens the detail screen with the market passed as a
     * parcelable under "data".
     */
    void openMarketDetail(MarketObject data) {
        if(!CommonUtils.isFastDoubleClick()){
            Bundle b = new Bundle();
            b.putParcelable("data", data);
            readyGo(MarkDetailActivity.class,b);
        }
    }
    @Override
    protected void initViewsAndEvents() {
        // Moves the compact market strip off-screen before any data arrives.
        hideTopLayout();
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_nearby;
    }

    @OnClick(R.id.city_txt)
    protected void onCityClick(){
        if(!CommonUtils.isFastDoubleClick()){
            // Request code 100 is the one onActivityResult handles to pick up the chosen city.
            readyGoForResult(LocationActivity.class,100);
        }
    }

    @OnClick(R.id.map_btn)
    protected void onMapClick(){
        if(!CommonUtils.isFastDoubleClick()){
            Bundle bundle=new Bundle();
            // The map screen receives the presenter's map teahouses under "teahouse", with type 0.
            bundle.putParcelableArrayList("teahouse", nearbyPresenter.getMapTeahouses());
            bundle.putInt("type",0);
            readyGo(MapActivity.class, bundle);
        }
    }

    @Override
    public void showMarketList(ArrayList<MarketObject> marketList) {
        // Pads the caller's list in place with an empty type-1 entry at each end, so both pagers
        // can centre a real market. For example, one market becomes [pad, market, pad] of size 3,
        // and item 1 is selected; two markets become size 4, and item 2, the second market, is
        // selected.
        if (marketList != null && marketList.size() != 0) {
            mAppBarLayout.setVisibility(View.VISIBLE);
            mMarketLayout.setVisibility(View.VISIBLE);
            MarketObject obj1 = new MarketObject() ;
            obj1.setImages(new String[0]);
            obj1.setType(1);
            MarketObject obj2 = new MarketObject();
            obj2.setImages(new String[0]);
            obj2.setType(1);
            marketList.add(0, obj1);
            marketList.add(obj2);
            this.marketList = marketList;
            setupMarketViewPager(marketList);
            setupTopMarketViewPager(marketList);
        } else {
            // With no markets, the app bar and market layout are hidden, the strip is moved away,
            // and the top adapter and stored list are dropped.
            mAppBarLayout.setVisibility(View.GONE);
            mMarketLayout.setVisibility(View.GONE);
            hideTopLayout();
            topMarketAdapter = null;
            mTopViewpager.removeAllViews();
            this.marketList = null;
        }
    }
    /**
     * Set to one third of the screen width in onFirstUserVisible and used as the top pager's
     * width.
     */
    int itemWidth = 0;

    private void setupMarketViewPager(ArrayList<MarketObject> marketList) {
        marketAdapter = new MarketViewPagerAdapter(getContext(),marketList);
        marketAdapter.setItemClickListener(new NearbyMarketItemListener(this));
        mViewPager.setAdapter(marketAdapter);
        // Up to four pages on each side of the current one are kept alive, so neighbouring cards
        // render during the zoom transform.
        mViewPager.setOffscreenPageLimit(4);
        if (marketList.size() > 3) {
            mViewPager.setCurrentItem(2);
        } else {
            mViewPager.setCurrentItem(1);
        }
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_5));
        mMarketLayout.setOnTouchListener(new NearbyViewPagerTouchListener(this));
    }

    private void setupTopMarketViewPager(ArrayList<MarketObject> marketList) {
        topMarketAdapter=new MarketTopViewPagerAdapter(getContext(),marketList);
        topMarketAdapter.setItemClickListener(new NearbyMarketTopItemListener(this));
        mTopViewpager.setAdapter(topMarketAdapter);
        // Every page of the top pager stays alive, since the limit equals the padded list size.
        mTopViewpager.setOffscreenPageLimit(marketList.size());
        if (marketList.size() > 3) {
            mTopViewpager.setCurrentItem(2);
        } else {
            mTopViewpager.setCurrentItem(1);
        }
    }

    @Override
    public void showMarketListFail(ApiClient.ErrorType errorType, String message) {
        // Only the market layout is hidden here; the app bar keeps its current visibility.
        mMarketLayout.setVisibility(View.GONE);
    }

    boolean isInitialized = true;

    @Override
    public void showTeaHouseData(ArrayList<TeahouseItemObject> dataList) {
        // 主要用来刷新茶馆数据
        if (dataList != null && dataList.size() != 0) {//滚动回来的数据.有数据去更新UI
            // The items are replaced even when the list is null or empty, so an empty reply clears
            // the old rows behind the empty view.
            hideLoading();
        } else {//滚动回来的数据，如果为null,则说明没有数据
            showEmptyView();
        }
        this.teahouseAdapter.setItems(dataList);
        this.teahouseAdapter.notifyDataSetChanged();
        // Both the load-more and pull-to-refresh states are ended, whichever one started the
        // request.
        mBga.endLoadingMore();
        mBga.endRefreshing();
    }

    @Override
    public void showTeaHouseFail(ApiClient.ErrorType errorType, String message) {
        hideLoading();
        mBga.endLoadingMore();
        mBga.endRefreshing();
    }

    @Override
    public void loginSuccess() {
        super.loginSuccess();
    }

    @Override
    public void loadSetted(SettledObject object) {
        if (null != object) {
            Logger.d("THID" + object.getThId());
            String thid = object.getThId();
            String step = object.getStep();
            String authentStatus=object.getAuthentStatus();
            Bundle bundle = new Bundle();
            bundle.putParcelable("Settled_Basic", object);
            // Status "0" or "1" resumes the registration flow at its saved step. Steps "0" to "3"
            // map to the basic info, store front, certification and service screens; any other
            // step opens nothing. Only step "0" also passes thId.
            if(authentStatus.equals("1")||authentStatus.equals("0")){
                switch (step) {
                    case "0":
                        bundle.putString("thId", thid);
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
                    default:
                        break;
                }
            }else{
                // Any other status opens the finished-application screen with that status.
                bundle.putString("applyStatus",authentStatus);
                readyGo(ApplyCerFinishActivity.class,bundle);
            }
        } else {
            Logger.d("THID data is nu;;");
        }

    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String message) {
        // NETWORK and VOLLEY errors show the network error view and a fixed message. Other errors
        // show a generic error view and toast the server's message. In every case, loading and
        // both refresh states are then ended.
        if(errorType == ApiClient.ErrorType.NETWORK
                || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(message);
        }
        hideLoading();
        mBga.endLoadingMore();
        mBga.endRefreshing();
    }

    @Override
    public void bindSuccess() {
        // A successful bind immediately asks the register presenter for settled data with argument
        // 2, whose reply arrives in loadSetted.
        bindPresenter.requestSettled(2);
    }

    @Override
    public void bindFail() {
        // A failed bind sends the user to bind a mobile number.
        readyGo(BindMobileActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode & resultCode){
            case 100:
                // Case 100 reads the picked LocationObject from "location" and shows its city. The
                // list is then scrolled to the top and refreshed for the new place.
                LocationObject address=data.getParcelableExtra("location");
                if(address!=null){
                    cityTxt.setText(address.getCityName());
                    cityTxt.setVisibility(View.VISIBLE);
                }
                //重新加载列表
                mRecyclerView.scrollToPosition(0);
                mBga.beginRefreshing();
                break;
        }
    }

    @Override
    public void showLocationCityName(String cityName) {
        cityTxt.setVisibility(View.VISIBLE);
        cityTxt.setText(cityName);
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The top layout is looked up in the hosting activity's view tree, not in this fragment's
        // own view.
        return (LinearLayout) ButterKnife.findById(getActivity(), R.id.nearby_top_layout);
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are drawn over the refresh layout.
        return mBga;
    }

    @Override
    protected Presenter getPresenter() {
        return nearbyPresenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers the fragment on the event bus so onEventMainThread receives
        // events.
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // Event 21 refreshes from the top only while this fragment is the one the user sees; event
        // 41 smooth-scrolls to the top whether or not it is visible.
        if (getUserVisibleHint() && eventCenter.getEventCode() == 21) {
            mRecyclerView.scrollToPosition(0);
            mBga.beginRefreshing();
        }
        if (eventCenter.getEventCode() == 41) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    final void showTopLayout() {
        // An offset of 0 returns the strip to its laid-out position.
        translateTopLayout(0);
    }

    final void hideTopLayout() {
        // The strip moves up by the dimen_40 size in pixels, which is negated for an upward
        // translation.
        int hightDp = getResources().getDimensionPixelOffset(R.dimen.dimen_40);
        int translationy = -hightDp;
        Logger.e("Nearby_top_" + translationy);
        translateTopLayout(translationy);
    }

    private void translateTopLayout(int offset) {
        prepareAnimator(mTopMarkerLayout);
        animator.translationY(offset).start();
    }
}
