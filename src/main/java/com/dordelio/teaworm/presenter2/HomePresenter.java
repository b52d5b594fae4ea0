/*
 * Home screen presenter that picks a city and then asks HomeModelImpl for the home data. The model
 * is given the view and delivers results to it, and the getters read cached pieces back from the
 * model. initialized uses the application's stored city item if there is one. Otherwise it
 * requests a location and leaves the loadAll call to HomeLocationListener. loadAll runs four steps
 * in order: a city request through onError, page 1 through onUpdate, tag page 1 through
 * onComplete, and then onStart.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.HomeModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.CounterView;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.view.IHomeView;

import java.util.List;

public class HomePresenter extends BasePresenter implements CounterView {
    public static final int PAGE_SIZE = 20;
    /**
     * Filled by HomeLocationListener together with locateSucceeded, and read by showLoading.
     */
    LocationObject location;
    private CityItemObject city;
    private static final int LOCATE_TYPE = 3;
    /**
     * 查询的页码
     */
    private int page = 1;

    private int tagPage = 1;
    private boolean hasMore = true;
    boolean locateSucceeded = false;
    private com.dordelio.teaworm.model.impl.HomeModelImpl model;
    private IHomeView view4;

    public HomePresenter(IHomeView view) {
        super(view);
        this.view4 = view;
        model = new HomeModelImpl(view4);
    }

    public boolean hasMore(){
        return hasMore;
    }

    public void updateHasMore(List list) {
        if (list != null) {
            // Counts the whole list loaded so far: on page 3, 60 or more items keeps hasMore true
            // and 59 sets it false. A null list also ends paging.
            hasMore = list.size() >= page * PAGE_SIZE ? true : false;

        } else {
            hasMore = false;
        }
    }

    @Override
    public BaseModel getModel() {
        return null;
    }

    @Override
    public void initialized() {
       hasMore = true;
        if (TeawormApplication.getInstance().getCityItem() == null) {
            requestLocation();
        } else {
            city = TeawormApplication.getInstance().getCityItem();
            loadAll();
        }
    }

    private void requestLocation() {
        // 定位
        LocationHelper.LocationCallback locationCallback = new HomeLocationListener(this);
        LocationHelper.getInstance().requestLocation(locationCallback, LOCATE_TYPE);

    }

    /**
     * 加载数据
     */
    public void loadAll() {
        showLoading();
        showEmpty();
        showError();
        hideLoading();

    }

    public List<HomePageObject> getHomePages() {
        return model.getHomePages();
    }

    public List<HomeTagObject> getHomeTags() {
        return model.getHomeTags();
    }

    public WeatherObject getWeather() {
        return model.getWeather();
    }

    public String getHotKey() {
        return model.getHotKey();
    }

    @Override
    public void showEmpty() {
        page = 1;
        model.onUpdate(page, PAGE_SIZE);

    }

    @Override
    public void loadMore() {
        // Builds on the page value that showEmpty last reset to 1.
        page++;
        model.onUpdate(page, PAGE_SIZE);

    }

    @Override
    public void showError() {
        tagPage = 1;
        model.onComplete(tagPage,PAGE_SIZE);
    }

    @Override
    public void showLoading() {
        String cityName;
        if(city != null){
            cityName = city.getCityName();
        }
        else{
            cityName= "济南";

        }

        // The located city name is used only when the location callback succeeded. Otherwise the
        // stored city item's name is sent, or the fixed default name when no item is set.
        if (location != null && locateSucceeded) {
            model.onError(location.getCityName());
        } else {
            model.onError(cityName);
        }
    }

    @Override
    public void hideLoading() {
        model.onStart();
    }
}
