/*
 * Location outcome callbacks for the map: failure passes an int error code and success passes
 * nothing. Unlike most view interfaces here, it does not extend BaseUIView.
 */
package com.dordelio.teaworm.view;

/**
 * 地图显示
 */
public interface IMapView {
    void onLocationSuccess();
    void onLocationFail(int errorCode);
}
