/*
 * Runs the nearby screen: it picks a city, then loads that city's tea houses page by page from
 * TeahouseModelImpl and its markets from MarketModelImpl, with results going to a NearbyView. If
 * no city is stored in the application, it requests a location fix. Once the fix is known,
 * loadTeahouses asks whether that city is open, and onStateChanged either keeps the old city,
 * switches to the new one, or asks the user first. loadCity resets paging, and showEmpty fetches
 * the next page while a city is set.
 */
package com.dordelio.teaworm.presenter2;

import android.content.Context;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.MarketModelImpl;
import com.dordelio.teaworm.model.impl.TeahouseModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.BuyListView;
import com.dordelio.teaworm.presenter.TeahouseListView;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.view.NearbyView;

import java.util.ArrayList;

/**
 * 附近: 定位当前城市, 城市的茶馆列表和茶叶市场
 */
public class NearbyPresenter extends BasePresenter implements BuyListView, TeahouseListView {
    /**
     * hasMore compares the total size of the loaded items with pageIndex times this value.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Passed to LocationHelper with each request.
     */
    private static final int LOCATE_TYPE = 4;

    private NearbyView nearbyView;
    private Context context;
    private TeahouseModelImpl houseModel;
    private MarketModelImpl marketModel;

    /** 定位到的城市 */
    LocationObject cityLocation;
    /**
     * While false, getLat and getLng return 0 even if cityLocation is set.
     */
    boolean locationReady = false;
    private CityItemObject city;
    /**
     * Starts at 1 for each city; showEmpty increments it.
     */
    private int pageIndex = 1;
    private boolean hasMore = true;

    public NearbyPresenter(NearbyView view, Context context) {
        super(view);
        this.nearbyView = view;
        this.context = context;
        houseModel = new TeahouseModelImpl(context);
        // House results come back through the TeahouseListView methods here; market results come
        // back through BuyListView.
        houseModel.setPrimaryListener(this);
        marketModel = new MarketModelImpl(this);
    }

    /**
     * 已选城市时加载该城市, 否则先定位
     */
    @Override
    public void initialized() {
        // Only hasMore is reset here; pageIndex is reset later by loadCity.
        hasMore = true;
        CityItemObject chosen = TeawormApplication.getInstance().getCityItem();
        if (chosen == null) {
            // Runs only when no city was chosen before; the result arrives at a
            // NearbyLocationListener holding this presenter.
            LocationHelper.getInstance().requestLocation(new NearbyLocationListener(this), LOCATE_TYPE);
        } else {
            loadCity(chosen);
        }
    }

    /**
     * 定位成功后: 先查询定位城市是否开通
     */
    public void loadTeahouses() {
        // Requires cityLocation to be set first; the answer arrives at onStateChanged or
        // onStateError.
        houseModel.deleteItem(cityLocation.getCityCode());
    }

    /**
     * 缓存的茶馆
     */
    public ArrayList<TeahouseItemObject> getTeahouses() {
        return houseModel.getFavoriteItems();
    }

    /**
     * 缓存的茶叶市场
     */
    public ArrayList<MarketObject> getMarkets() {
        return marketModel.getCachedMarkets();
    }

    /**
     * 地图上显示的茶馆
     */
    public ArrayList<TeahouseItemObject> getMapTeahouses() {
        return houseModel.getNearbyItems();
    }

    /**
     * 定位失败: 1 定位失败, 2 没有定位权限; 按之前选的城市加载
     */
    void showLocationDialog(int type) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setInfoTxt(context.getString(type == 2 ? R.string.no_permission_gps : R.string.location_error))
                .setClickListener(new DismissClickListener(this, dialog));
        dialog.show();
        // The dialog does not block loading: the stored city loads at once, and if it is null the
        // list shows empty.
        loadCity(TeawormApplication.getInstance().getCityItem());
    }

    void switchCity(String cityCode, String cityName) {
        CityItemObject city = new CityItemObject(cityCode, cityName);
        TeawormApplication.getInstance().setCityItem(city);
        // Stores both the city and the located position in the application, so the next
        // initialized skips locating.
        TeawormApplication.getInstance().setLocation(cityLocation);
        loadCity(city);
    }

    private void loadCity(CityItemObject city) {
        this.city = city;
        // Any page count from a previous city is discarded.
        pageIndex = 1;
        // With no city, an empty list is shown and no request is made, so showEmpty will not page.
        if (city == null) {
            nearbyView.showTeaHouseData(new ArrayList<TeahouseItemObject>());
            return;
        }
        nearbyView.showLocationCityName(city.getCityName());
        requestList();
        // Markets load once per city with the same coordinates as the houses; paging does not
        // reload them.
        marketModel.loadNearby(city.getCityCode(), getLat(), getLng());
    }

    private void requestList() {
        houseModel.addItem(city.getCityCode(), getLat(), getLng(), pageIndex, PAGE_SIZE);
    }

    /**
     * Falls back to 0 when there is no usable fix, so requests then carry coordinates of 0.
     */
    private double getLat() {
        return cityLocation != null && locationReady ? cityLocation.getLat() : 0;
    }

    private double getLng() {
        return cityLocation != null && locationReady ? cityLocation.getLon() : 0;
    }

    /**
     * 定位城市是否开通: 开通且与之前的城市不同时询问是否切换
     */
    @Override
    public void onStateChanged(boolean open) {
        if (nearbyView == null) {
            return;
        }
        // The location saved by an earlier switch, used to compare city names.
        LocationObject previous = TeawormApplication.getInstance().getLocation();
        if (!open) {
            // A city that is not open falls back to the stored city, which may be null.
            loadCity(TeawormApplication.getInstance().getCityItem());
        } else if (previous == null || previous.getCityName().contains(cityLocation.getCityName())
                || cityLocation.getCityName().contains(previous.getCityName())) {
            // Names are matched in either direction, so "X City" and "X" count as the same place;
            // a first run with no saved location also switches without asking.
            switchCity(cityLocation.getCityCode(), cityLocation.getCityName());
        } else {
            // A different open city asks the user first; CityDialogClickListener receives the
            // previous location to handle the choice.
            new SelectAlertDialog(context, true).setCancelTxt("取消").setSelectTxt("切换到" + cityLocation.getCityName())
                    .setInfoTxtString("是否切换到当前城市？")
                    .setDialogInterface(new CityDialogClickListener(this, previous)).show();
        }
    }

    @Override
    public void onStateError(ErrorType errorType, String msg) {
        loadFail(errorType, msg);
    }

    @Override
    public void loadData(ArrayList<TeahouseItemObject> items) {
        // A null list leaves hasMore false but is still passed to the view.
        hasMore = items != null && items.size() >= pageIndex * PAGE_SIZE;
        if (nearbyView != null) {
            nearbyView.showTeaHouseData(items);
        }
    }

    @Override
    public void loadFail(ErrorType errorType, String msg) {
        if (nearbyView != null) {
            nearbyView.showTeaHouseFail(errorType, msg);
        }
    }

    @Override
    public void loadMarket(ArrayList<MarketObject> markets) {
        if (nearbyView != null) {
            nearbyView.showMarketList(markets);
        }
    }

    @Override
    public void showError(ErrorType errorType, String msg) {
        if (nearbyView != null) {
            nearbyView.showMarketListFail(errorType, msg);
        }
    }

    @Override
    public TeahouseItemObject getItem(int position) {
        return houseModel.getItem(position);
    }

    @Override
    public ArrayList<TeahouseItemObject> getItems() {
        return houseModel.getNearbyItems();
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * 下一页茶馆
     */
    @Override
    public void showEmpty() {
        // Used as the next-page trigger; with no city the call does nothing.
        if (city != null) {
            pageIndex++;
            requestList();
        }
    }

    @Override
    public BaseModel getModel() {
        return houseModel;
    }

    @Override
    public void onDestory() {
        // Cleared first so late results are dropped; the house model is not cancelled here.
        nearbyView = null;
        marketModel.cancel();
        super.onDestory();
    }
}
