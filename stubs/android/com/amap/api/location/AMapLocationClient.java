// Stand-in for AMap's AMapLocationClient: each startLocation reports once, on the main thread, the position a
// test or run set (setLocation), else a location error (no position on this device).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static volatile AMapLocation location;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation current = location;
            if (listener != null) {
                listener.onLocationChanged(current != null ? current
                        : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location available"));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Stand-in's test/run hook: the device's position (null: none, the default). */
    public static void setLocation(AMapLocation position) {
        location = position;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reports one fix per call. In AMap, with the default client option, fixes keep coming at each
     * interval until stopLocation.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
