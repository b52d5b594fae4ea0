// Stand-in for AMap's Marker: a marker the map holds, with the object the app attaches to it.
package com.amap.api.maps2d.model;

public class Marker {

    private final MarkerOptions options;
    private Object object;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
