/*
 * Reads the active network from ConnectivityManager and classifies it. Any non-Wi-Fi connection
 * counts as mobile.
 */
package com.dordelio.teaworm.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetUtils {

    public enum NetType {
        /**
         * NONE means no connected network, or no ConnectivityManager at all.
         */
        WIFI, CMNET, CMWAP, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型：WIFI；移动网络中接入点为 cmwap 的是 CMWAP，其余 CMNET；无网络 NONE
     */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        String apn = info.getExtraInfo();
        // Matching is case-insensitive: "CMWAP" gives CMWAP, while "cmnet" or a null extra info
        // gives CMNET. Other non-Wi-Fi networks also end up as CMNET.
        if (apn != null && apn.toLowerCase().contains("wap")) {
            return NetType.CMWAP;
        }
        return NetType.CMNET;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
