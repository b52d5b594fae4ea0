// Stand-in for AMap's CameraUpdate: a new camera position for the map.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
