/*
 * Wraps one AMap 2D MapView. The constructor fetches the map and its UiSettings once, and every
 * later call goes through those two references. Markers for teahouse items are created on demand
 * and cached by item id, so adding the same item again returns the existing marker instead of
 * drawing a second one. clear() empties the map and the cache together, which keeps the two in
 * step. The remaining methods switch map controls, gestures and the logo position on or off.
 */
package com.dordelio.teaworm.utils;

import android.graphics.Color;
import android.graphics.Typeface;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.TextOptions;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeahouseItemObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地图Helper类
 */

public class MapHelper {

    private MapView mapView;//地图view
    private AMap aMap;//地图
    private UiSettings uiSettings;//地图交互设置
    /**
     * Shared icon for every marker that addMarker creates, built once per helper from a drawable
     * resource.
     */
    private BitmapDescriptor tipIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_tip_location);//标记图标
    /**
     * Maps an item id to the marker already drawn for it; addMarker reads and fills it, and
     * clear() empties it.
     */
    private HashMap<String, Marker> markerCache = new HashMap<>(); // 标记的集合

    public MapHelper(MapView mapView) {
        this.mapView = mapView;
        // The map and its UI settings are read once here and reused by every other method, so the
        // MapView must already be able to return its map when the helper is built.
        this.aMap = mapView.getMap();
        this.uiSettings = aMap.getUiSettings();
    }

    /**
     * 添加标记
     *
     * @param tip 坐标信息
     */
    public Marker addMarker(TeahouseItemObject tip) {
        Marker marker = null;
        // A null item yields a null marker, and addMarkers passes that null straight into its
        // result list.
        if (tip == null) {
            return null;
        }
        // On a cache hit the earlier marker is returned unchanged, even if the item's latitude or
        // longitude has changed since it was drawn.
        marker = markerCache.get(tip.getId());
        if (marker == null) {
            LatLng point = new LatLng(tip.getLat(), tip.getLon());
            MarkerOptions options = new MarkerOptions().position(point).icon(tipIcon).draggable(false);
            // Title and snippet are fixed text and are not taken from the item.
            options.title("西安市").snippet("西安市：34.341568, 108.940174");
            marker = aMap.addMarker(options);
            // Attaching the item lets any code holding the marker read the source object back with
            // getObject.
            marker.setObject(tip);
            markerCache.put(tip.getId(), marker);
        }
        return marker;
    }

    /**
     * 批量添加标志
     *
     * @param tips 坐标集合
     */
    public ArrayList<Marker> addMarkers(ArrayList<TeahouseItemObject> tips) {
        ArrayList<Marker> markers = new ArrayList<>();
        if (tips == null || tips.size() == 0) {
            return markers;
        }
        int size = tips.size();
        // Each item goes through addMarker, so the result has exactly one entry per input item, in
        // input order. A null item gives a null entry, and a repeated id gives the same cached
        // marker twice.
        for (int i = 0; i < size; i++) {
            markers.add(addMarker(tips.get(i)));
        }
        return markers;
    }

    /**
     * 在指定位置添加文字点标记
     *
     * @param tips 位置信息
     */
    public void addText(TeahouseItemObject tips) {
        // No null check and no caching here, so each call draws a new label. The labels are not in
        // markerCache; only aMap.clear() removes them.
        LatLng point = new LatLng(tips.getLat(), tips.getLon());
        TextOptions textOptions = new TextOptions().position(point)
                .text(tips.getName()).fontColor(Color.BLACK)
                .backgroundColor(Color.BLUE).fontSize(30).rotate(20)
                .align(3, 6)
                .zIndex(1.f).typeface(Typeface.DEFAULT_BOLD);
        aMap.addText(textOptions);
    }

    /**
     * 清除缓存和map信息
     */
    public void clear() {
        // Both must be cleared together; clearing only the cache would let addMarker draw
        // duplicates, and clearing only the map would leave cached markers that no longer appear.
        aMap.clear();
        markerCache.clear();
    }

    /**
     * 设置比例尺是否调用
     *
     * @param enabled 是否打开
     */
    public void enableScaleControls(Boolean enabled) {
        uiSettings.setScaleControlsEnabled(enabled);
    }

    /**
     * 设置缩放是否打开
     *
     * @param enabled 是否打开
     */
    public void enableZoomControls(Boolean enabled) {
        uiSettings.setZoomControlsEnabled(enabled);
    }

    /**
     * 设置指南针
     *
     * @param enabled 是否打开
     */
    public void enableCompass(boolean enabled) {
        uiSettings.setCompassEnabled(enabled);
    }

    /**
     * 设置我的位置按钮
     *
     * @param enabled 是否打开
     */
    public void enableMyLocation(boolean enabled) {
        // Shows the location button and turns on the location layer with the same flag, so the two
        // always agree.
        uiSettings.setMyLocationButtonEnabled(enabled);
        aMap.setMyLocationEnabled(enabled);
    }

    /**
     * 设置是否可以拖动
     *
     * @param enabled 是否打开
     */
    public void enableScrollGestures(boolean enabled) {
        uiSettings.setScrollGesturesEnabled(enabled);
    }

    /**
     * 设置是否缩放
     *
     * @param enabled 是否打开
     */
    public void enableZoomGestures(boolean enabled) {
        uiSettings.setZoomGesturesEnabled(enabled);
    }

    /**
     * 设置指南针是否显示
     *
     * @param enabled 是否打开
     */
    public void enableCompassIndicator(boolean enabled) {
        uiSettings.setCompassEnabled(enabled);
    }

    /**
     * 设置Logo位置
     *
     * @param position 位置信息 0左下,1底部,2右下
     */
    public void setLogoPosition(int position) {
        // Any value other than 0 or 1, including negatives, falls through to 2; for example 5
        // gives position 2.
        if (position == 0) {
            uiSettings.setLogoPosition(0);
        } else if (position == 1) {
            uiSettings.setLogoPosition(1);
        } else {
            uiSettings.setLogoPosition(2);
        }
    }
}
