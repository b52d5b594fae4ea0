/*
 * Shows a map, requests a geocode lookup for the address and city name it was given, and returns
 * the map's centre when the sign button is pressed. getBundleExtras reads the inputs, and
 * initViewsAndEvents sends the lookup with StoreMapSearchCallback. The lifecycle overrides pass
 * each activity event on to the MapView.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * @ClassName StoreMapActivity
 * @Description 定位所在商家门店位置
 *
 */
public class StoreMapActivity extends BaseActivity {

    private final String TAG = "StoreMapActivity";

    @Bind(R.id.btn_sign)
    protected ImageButton mSignBtn;

    @Bind(R.id.back_imgbtn)
    protected ImageButton mBackImg;

    @Bind(R.id.map_store)
    protected MapView mMapView;

    /**
     * These empty defaults remain when the extras or keys are missing, and they still go into the
     * geocode URL.
     */
    private String cityName = "";
    private String address = "";

    private ApiClient geocodeRequester;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_map;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras == null)
            return;

        if (extras.containsKey("cityName")) {
            cityName = extras.getString("cityName");
        }

        if (extras.containsKey("address")) {
            address = extras.getString("address");
        }
    }

    @OnClick(R.id.back_imgbtn)
    protected void onBackClick() {
        this.finish();
    }

    @OnClick(R.id.btn_sign)
    protected void onSignClick() {
        // Any Error thrown while reading the camera target leaves mapCenter null, and the result
        // then carries no coordinates.
        LatLng mapCenter = null;
        try {
            mapCenter = mMapView.getMap().getCameraPosition().target;
        } catch (Error e) {
        }
        Intent intent = new Intent();
        if (mapCenter != null) {
            // Stored as doubles under the keys lat and lng.
            intent.putExtra("lat", mapCenter.latitude);
            intent.putExtra("lng", mapCenter.longitude);
        }
        //设置返回数据
        this.setResult(118, intent);
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must leave mMapView bound. It passes the saved state on
        // to the map.
        mMapView.onCreate(savedInstanceState);//这个方法必须实现
    }


    /**
     * 按地址查询地图位置
     */
    @Override
    protected void initViewsAndEvents() {
        geocodeRequester = new ApiClient();
        // Built from the address and city received in the extras, either of which may be empty.
        String url = CommonUtils.getAmapByNameUrl(address, cityName);
        geocodeRequester.sendGetRequest(url, new StoreMapSearchCallback(this), TAG);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, and the null check covers a view that was
        // never bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
}
