// Stand-in for AMap's CameraPosition: where the map looks (target null until a camera update is given).
package com.amap.api.maps2d.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
