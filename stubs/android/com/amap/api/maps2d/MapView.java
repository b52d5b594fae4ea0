// Stand-in for AMap's MapView (2D): the view that holds the map; the camera survives onSaveInstanceState/onCreate.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_lat")) {
            LatLng target = new LatLng(savedInstanceState.getDouble("amap_lat"), savedInstanceState.getDouble("amap_lng"));
            map.cameraPosition = new CameraPosition(target, savedInstanceState.getFloat("amap_zoom"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        if (camera.target != null) {
            outState.putDouble("amap_lat", camera.target.latitude);
            outState.putDouble("amap_lng", camera.target.longitude);
            outState.putFloat("amap_zoom", camera.zoom);
        }
    }

    /**
     * onResume and onPause do nothing in this stub, whereas AMap's MapView resumes and pauses map
     * drawing in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
