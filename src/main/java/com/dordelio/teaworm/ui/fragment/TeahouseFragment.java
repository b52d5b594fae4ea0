/*
 * Shows tea houses in a pull-to-refresh RecyclerView and starts the sign-up flow for becoming a
 * tea house. Setup waits until the fragment is first visible, which creates both presenters, the
 * adapter and its listeners, so those fields are null before then. Loaded data comes back through
 * showData and failures through loadFail, and both end the refresh layout's refreshing and
 * loading-more states. Choosing a city and event code 21 scroll to the top and then begin a
 * refresh. For sign-up, bindSuccess asks for settlement state, bindFail opens mobile binding, and
 * loadSetted picks the next screen.
 */
package com.dordelio.teaworm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.HouseRegisterPresenter;
import com.dordelio.teaworm.presenter2.TeahousePresenter;
import com.dordelio.teaworm.ui.activity.personal.BindMobileActivity;
import com.dordelio.teaworm.ui.activity.settled.ApplyCerFinishActivity;
import com.dordelio.teaworm.ui.activity.settled.BasicInfoActivity;
import com.dordelio.teaworm.ui.activity.settled.CertificationDataActivity;
import com.dordelio.teaworm.ui.activity.settled.ChooseServeActivity;
import com.dordelio.teaworm.ui.activity.settled.StoreFaceActivity;
import com.dordelio.teaworm.ui.activity.teahouse.LocationActivity;
import com.dordelio.teaworm.ui.activity.teahouse.MapActivity;
import com.dordelio.teaworm.ui.adapter.TeahouseAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;
import com.dordelio.teaworm.view.IHouseRegisterView;
import com.dordelio.teaworm.view.ITeahouseView;

import java.util.ArrayList;

public class TeahouseFragment extends BaseFragment implements IEventReceiverListenter, BaseUIView, IHouseRegisterView, ITeahouseView{

    @Bind(R.id.tea_recycleview)
    protected RecyclerView teaRecyclerView;

    @Bind(R.id.city_txt)
    protected TextView cityTxt;

    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;

    /**
     * Stays null until onFirstUserVisible creates it, and getPresenter returns it as it is.
     */
    TeahousePresenter teahousePresenter = null;
    private TeahouseAdapter teahouseAdapter = null;

    @OnClick(R.id.city_txt)
    protected void onCityLocationClick(View v)
    {
        // The double-click guard keeps one tap from opening LocationActivity twice; request code
        // 100 is the value onActivityResult matches.
        if (!CommonUtils.isFastDoubleClick())
            readyGoForResult(LocationActivity.class, 100);
    }

    @OnClick(R.id.map_img)
    protected void onMapView(View v)
    {
        if (!CommonUtils.isFastDoubleClick())
        {
            Bundle bundle = new Bundle();
            // Passes the houses the presenter has loaded so far under the key teahouse, with 0 as
            // the type extra.
            bundle.putParcelableArrayList("teahouse", teahousePresenter.getLoadedHouses());
            bundle.putInt("type", 0);
            readyGo(MapActivity.class, bundle);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the bitwise AND of both codes: request 100 with RESULT_OK (-1, all bits set)
        // gives 100 and matches, while RESULT_CANCELED (0) gives 0 and is ignored.
        switch (requestCode & resultCode)
        {
            case 100:
                LocationObject locationObject = (LocationObject) data.getParcelableExtra("location");
                // A missing location extra leaves the city label unchanged, but the list is still
                // reset and refreshed.
                if (locationObject != null)
                {
                    cityTxt.setText(locationObject.getCityName());
                    cityTxt.setVisibility(View.VISIBLE);
                }
                // Scrolling to the first item before refreshing means the refreshed list is shown
                // from its top.
                teaRecyclerView.scrollToPosition(0);
                bga.beginRefreshing();
                break;
        }
    }


    /**
     * Sets the city label from outside the fragment; unlike a location result, it does not trigger
     * a refresh.
     */
    public void showCityName(String city)
    {
        cityTxt.setVisibility(View.VISIBLE);
        cityTxt.setText(city);
    }

    @Override
    protected void initViewsAndEvents() {
        Logger.d("茶馆initView");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Every reconnect starts a refresh, even when data is already shown.
        bga.beginRefreshing();;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teahouse;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // Finds the network bar in the host activity's view tree, not in the fragment's own
        // layout.
        return (LinearLayout) ButterKnife.findById(getActivity(), R.id.net_top_layout);
    }

    /**
     * Init data.
     */
    @Override
    protected void onFirstUserVisible()
    {
        // Both presenters take this fragment as their view, so results arrive through the
        // ITeahouseView and IHouseRegisterView callbacks below.
        teahousePresenter = new TeahousePresenter(this);
        houseRegisterPresenter = new HouseRegisterPresenter(this);

        //设置空隙
        teaRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
                margin(getResources().getDimensionPixelSize(R.dimen.dimen_1),
                        getResources().getDimensionPixelSize(R.dimen.dimen_1)).build());

        //设置刷新的方式
        BGANormalRefreshViewHolder bgaViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        bga.setRefreshViewHolder(bgaViewHolder);
        // Refresh and load-more events go to the delegate, item taps and footer taps to the two
        // listeners, and each one holds this fragment.
        bga.setDelegate(new TeahouseRefreshDelegate(this));

        teahouseAdapter = new TeahouseAdapter();
        teahouseAdapter.setItemListener(new TeahouseItemClickListener(this));
        teahouseAdapter.setFooterListener(new TeahouseLoginCheckListener(this));

        teaRecyclerView.setAdapter(teahouseAdapter);

        // When the presenter already holds houses, they are shown right away, and a network
        // refresh follows one second later.
        ArrayList<TeahouseItemObject> items = teahousePresenter.getHouseList();
        if (items != null && items.size() > 0)
        {
            //有数据则显示，无数据则默认显示加载动画
            toggleNothing();
            teahouseAdapter.setItems(items);
            teahouseAdapter.notifyDataSetChanged();
            if (NetStateReceiver.isNetworkAvailable())
            {
                // Handler() attaches to the calling thread's looper, so TeahouseRefreshRunnable
                // runs there after 1000 ms.
                new Handler().postDelayed(new TeahouseRefreshRunnable(this), 1000L);
            }

            // Only this path sets the city label here; on the empty path the label waits for
            // showCityName or a location result.
            LocationObject location = TeawormApplication.getInstance().getLocation();
            if (location != null)
            {
                cityTxt.setText(location.getCityName());
            }
        } else
        if (NetStateReceiver.isNetworkAvailable())
        {
            // With no list yet, a live network makes the presenter load while the loading view
            // covers bga; with no network, the network error view is shown instead.
            teahousePresenter.initialized();
            showLoading();
        } else
        {
            showNetError();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @Override
    protected Presenter getPresenter() {
        return teahousePresenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // Events are ignored while the fragment is hidden from the user, so a hidden tab does not
        // scroll or refresh.
        if (getUserVisibleHint())
        {
            int eventCode = eventCenter.getEventCode();
            switch (eventCode)
            {
                // Code 21 returns the list to the top and starts a refresh, the same as choosing a
                // city.
                case 21:
                    teaRecyclerView.scrollToPosition(0);
                    bga.beginRefreshing();
                    break;
            }
        }
    }

    @Override
    public void showData(ArrayList<TeahouseItemObject> items) {
        // Null or empty items show the empty view, but the adapter still gets the items and a
        // fresh footer object.
        if (items != null && items.size() != 0)
        {
            hideLoading();
        } else
        {
            showEmptyView();
        }

        teahouseAdapter.setItems(items);
        teahouseAdapter.setFooter(new TeahouseItemObject());
        teahouseAdapter.notifyDataSetChanged();
        // Both states are ended whichever one started the load, so neither the header spinner nor
        // the footer spinner keeps running.
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    @Override
    public void loginSuccess() {
        super.loginSuccess();

    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        // NETWORK and VOLLEY errors count as connectivity failures, showing the network error view
        // and a generic toast; any other type shows the error view and the server's errorMsg.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY)
        {
            //网络请求的异常情况
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else
        {
            //服务器返回错误提示
            showError(getString(R.string.error));
            ToastUtils.show(errorMsg);
        }
        // hideLoading runs after the error view is set, and the refresh states end just as they do
        // in showData.
        hideLoading();
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    /*-------------------------------------成为茶馆 start---------------------------------------*/

    HouseRegisterPresenter houseRegisterPresenter;

    @Override
    public void loadSetted(SettledObject object) {
        if (object != null)
        {
            Logger.d("THID" + object.getThId());
            String thId = object.getThId();
            //入驻进度步骤
            String step = object.getStep();
            //签约状态
            String authentStatus = object.getAuthentStatus();
            Bundle bundle = new Bundle();
            bundle.putParcelable("Settled_Basic", object);
            // Status 1 or 0 routes by step; any other status opens ApplyCerFinishActivity and
            // passes the status as applyStatus.
            if (authentStatus.equals("1") || authentStatus.equals("0"))
            {
                //根据入驻步骤跳转到对应的界面
                switch (step)
                {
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

            } else
            {
                //否则就直接显示流程结束的状态或者是其它状态的步骤
                 bundle.putString("applyStatus", authentStatus);
                 readyGo(ApplyCerFinishActivity.class, bundle);
            }

        } else
        {
            Logger.d("THID data is nu;;");
        }
    }

    @Override
    public void bindSuccess() {
        // Asks for settlement state with argument 2; loadSetted below is this view's callback for
        // a SettledObject.
        houseRegisterPresenter.requestSettled(2);
    }

    @Override
    public void bindFail() {
        // A failed bind check sends the user to BindMobileActivity instead of continuing sign-up.
        readyGo(BindMobileActivity.class);
    }

    /*-------------------------------------成为茶馆 end---------------------------------------*/


}
