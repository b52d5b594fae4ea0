/*
 * Shows tea houses on an AMap MapView and routes to the selected one. The caller sets the selected
 * house or the house list before initialized, which adds markers and centres the camera. A
 * location fix is stored as myLocation. loadAvatar starts navigation, first asking for a fix if
 * none is stored, and the navigateAfterLocation flag carries that request across the asynchronous
 * callback. release detaches the location callback and the map helper.
 */
package com.dordelio.teaworm.presenter2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.MapHelper;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IMapView;

import java.util.ArrayList;

/**
 * 地图: 标出茶馆, 定位自己, 导航到选中的茶馆
 */
public class TeahouseMapPresenter implements Presenter, LocationHelper.LocationCallback {
    /**
     * Passed to LocationHelper with each request.
     */
    private static final int LOCATE_TYPE = 8;
    /**
     * Zoom level used with every camera move.
     */
    private static final float ZOOM = 14f;

    private IMapView view;
    private MapView mapView;
    private MapHelper mapHelper;
    private TeahouseItemObject selectedHouse;
    private ArrayList<TeahouseItemObject> teahouses;
    private AMapLocation myLocation;
    /**
     * Set only when navigation waits for a fix; the success and error callbacks both clear it.
     */
    private boolean navigateAfterLocation = false;

    public TeahouseMapPresenter(IMapView view, MapView mapView) {
        this.view = view;
        this.mapView = mapView;
        this.mapHelper = new MapHelper(mapView);
    }

    public void setSelectedHouse(TeahouseItemObject house) {
        this.selectedHouse = house;
    }

    public void setTeahouses(ArrayList<TeahouseItemObject> houses) {
        this.teahouses = houses;
    }

    @Override
    public void initialized() {
        mapHelper.enableZoomControls(false);
        mapHelper.enableScaleControls(true);
        // A selected house wins: only its marker is shown. Otherwise all houses are marked and the
        // camera centres on the first one.
        TeahouseItemObject center = selectedHouse;
        if (selectedHouse != null) {
            mapHelper.addMarker(selectedHouse);
        } else if (teahouses != null && !teahouses.isEmpty()) {
            mapHelper.addMarkers(teahouses);
            center = teahouses.get(0);
        }
        // With neither set, the camera stays where it is.
        if (center != null) {
            moveTo(center.getLat(), center.getLon());
        }
    }

    public void requestLocation() {
        LocationHelper.getInstance().requestLocation(this, LOCATE_TYPE);
    }

    /**
     * 导航到选中的茶馆(未定位时先定位)
     */
    public void loadAvatar(ImageView navigationView) {
        // Needs a selected house; without one the call does nothing.
        if (selectedHouse == null) {
            return;
        }
        // Without a stored fix, navigation is postponed until onLocationSuccess.
        if (myLocation == null) {
            navigateAfterLocation = true;
            requestLocation();
        } else {
            navigate();
        }
    }

    private void navigate() {
        Context context = mapView.getContext();
        Intent intent;
        // When the map app is reported installed, an app route with both coordinates and the house
        // name is sent to its package; otherwise the same points go to a web URL.
        if (ToastUtils.isAmapInstalled(context)) {
            String url = "androidamap://route?sourceApplication=softname&slat=" + myLocation.getLatitude() + "&slon="
                    + myLocation.getLongitude() + "&sname=我&dlat=" + selectedHouse.getLat() + "&dlon=" + selectedHouse.getLon()
                    + "&dname=" + selectedHouse.getName() + "&dev=0&m=0&t=2";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
        } else {
            String url = "http://m.amap.com/?from=" + myLocation.getLatitude() + "," + myLocation.getLongitude()
                    + "(from)&to=" + selectedHouse.getLat() + "," + selectedHouse.getLon() + "(to)&type=0&opt=0";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        context.startActivity(intent);
    }

    private void moveTo(double lat, double lon) {
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), ZOOM));
    }

    @Override
    public void onLocationSuccess(AMapLocation location, String address, int type) {
        // Stored before the view check so a later navigate can still use it after release.
        myLocation = location;
        if (view == null) {
            return;
        }
        mapHelper.enableMyLocation(true);
        view.onLocationSuccess();
        // A waiting navigation replaces the usual camera move to the user's position.
        if (navigateAfterLocation) {
            navigateAfterLocation = false;
            navigate();
        } else {
            moveTo(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onLocationError(int errorCode, int type) {
        // Cleared so a later fix, requested for another reason, does not start navigation.
        navigateAfterLocation = false;
        if (view != null) {
            view.onLocationFail(errorCode);
        }
    }

    public void release() {
        // Detaches the presenter from the shared LocationHelper so its callbacks stop arriving.
        LocationHelper.getInstance().clearCallback();
        mapHelper.clear();
        view = null;
    }

    @Override
    public void onDestory() {
        release();
    }
}
