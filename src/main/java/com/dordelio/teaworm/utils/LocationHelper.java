/*
 * Runs one AMap location fix at a time through a lazily created shared client. requestLocation
 * stores the callback and type, then starts the client. When the listener fires, onLocated stops
 * the client, takes the callback and clears it, then reports success or error. clearCallback drops
 * the pending callback and stops the client, so a result that still arrives goes nowhere.
 */
package com.dordelio.teaworm.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.Logger;

/**
 * 高德定位: 一次定位, 结果交给当前的回调(带上请求时的类型)
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocationSuccess(AMapLocation location, String address, int type);

        void onLocationError(int errorCode, int type);
    }

    private static LocationHelper instance;

    private AMapLocationClient client;
    private LocationCallback callback;
    /**
     * Request type echoed back to the callback. A later requestLocation overwrites it and the
     * callback, so only the latest request gets an answer.
     */
    private int type;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void requestLocation(LocationCallback callback, int type) {
        this.callback = callback;
        this.type = type;
        if (client == null) {
            client = new AMapLocationClient(TeawormApplication.getInstance());
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    onLocated(location);
                }
            });
        }
        client.startLocation();
    }

    /**
     * 不再把结果交给之前的回调
     */
    public void clearCallback() {
        callback = null;
        if (client != null) {
            client.stopLocation();
        }
    }

    private void onLocated(AMapLocation location) {
        client.stopLocation();
        // Reading and clearing the callback before calling it means each request is answered at
        // most once, even if the client reports again.
        LocationCallback current = callback;
        callback = null;
        if (current == null) {
            return;
        }
        if (location != null && location.getErrorCode() == 0) {
            current.onLocationSuccess(location, location.getAddress(), type);
        } else {
            // A null location is reported as error code -1; otherwise the client's own non-zero
            // code is passed on.
            int errorCode = location == null ? -1 : location.getErrorCode();
            Logger.i("location error " + errorCode);
            current.onLocationError(errorCode, type);
        }
    }
}
