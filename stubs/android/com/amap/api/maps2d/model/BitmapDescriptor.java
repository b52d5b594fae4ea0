// Stand-in for AMap's BitmapDescriptor: a marker icon, here the drawable resource it comes from.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
