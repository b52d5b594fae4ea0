// Stand-in for AMap's TextOptions: a text label to put on the map.
package com.amap.api.maps2d.model;

import android.graphics.Typeface;

public class TextOptions {

    LatLng position;
    String text;
    int fontColor;
    int backgroundColor;
    int fontSize;
    float rotate;
    int alignX;
    int alignY;
    float zIndex;
    Typeface typeface;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }
}
