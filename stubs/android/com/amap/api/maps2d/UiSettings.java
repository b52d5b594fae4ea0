// Stand-in for AMap's UiSettings: the map's controls and gestures, kept as set.
package com.amap.api.maps2d;

/**
 * The setters only store the flags in this stub, whereas AMap's UiSettings shows or hides the
 * map's controls and gestures.
 */
public class UiSettings {

    boolean compassEnabled;
    boolean myLocationButtonEnabled;
    boolean scaleControlsEnabled;
    boolean zoomControlsEnabled = true;
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    int logoPosition;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
