/*
 * Stores and reads boolean and string settings in the app-private SharedPreferences file
 * teaworm_config, and each call looks that file up again from the Context it is given.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class SharePrefUtil {

    private static final String SP_NAME = "teaworm_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getBoolean right after this sees the new value even before it is persisted.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
