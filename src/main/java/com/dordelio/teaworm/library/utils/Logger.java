/*
 * Writes debug, error, info and verbose messages to the Android log under the one tag Teaworm, and
 * String.valueOf turns a null message into the text "null".
 */
package com.dordelio.teaworm.library.utils;

import android.util.Log;

/**
 * 日志工具，统一使用一个 TAG 输出
 */
public class Logger {

    public static final String TAG = "Teaworm";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
