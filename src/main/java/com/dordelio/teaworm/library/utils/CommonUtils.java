/*
 * Static helpers covering empty checks, a single app-wide click throttle, date strings in Chinese
 * locale formats, a place-search request URL, the device id and soft keyboard control. The shared
 * state is the last accepted click time and the public, reassignable search base URL, which
 * getAmapByNameUrl reads on each call.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：判空、防重复点击、日期格式、软键盘、设备号
 */
public class CommonUtils {

    /** 高德地图按名称搜索地点的接口地址 */
    public static String amapSearchUrl = "http://restapi.amap.com/v3/place/text";

    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Starts 500 ms in the past so the first call is never throttled: at uptime 0 the interval is
     * 500, which is not below the limit.
     */
    private static long lastClickTime = -DOUBLE_CLICK_INTERVAL;

    public static boolean isEmpty(CharSequence str) {
        // The text "null" counts as empty, as do null and "".
        return str == null || str.length() == 0 || "null".equals(str.toString());
    }

    /**
     * 是否为快速的重复点击（两次点击间隔小于 500ms）
     */
    public static synchronized boolean isFastDoubleClick() {
        // A throttled click does not move lastClickTime, so clicks at 1000, 1300 and 1600 ms give
        // false, true, false. The static time makes this one throttle for every caller.
        long time = SystemClock.uptimeMillis();
        long interval = time - lastClickTime;
        if (interval > 0 && interval < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 签到用的日期（当天）
     */
    public static String getFormatDesignDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 会话列表显示的时间：今天显示时分，昨天显示“昨天”，今年显示月日，否则显示年月日
     */
    public static String getShowDate(long time) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            // Day-of-year is compared only within the same year. A negative difference, meaning a
            // later day this year, falls through to month-day.
            int days = now.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date.getTime());
            } else if (days == 1) {
                return "昨天";
            }
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
    }

    /**
     * 高德地图按地址名称搜索的请求地址
     */
    public static String getAmapByNameUrl(String address, String cityName) {
        try {
            // Empty or null values are encoded as empty strings, and offset=1 and output=json are
            // fixed. UTF-8 is always supported, so the catch only wraps an exception that cannot
            // occur.
            return amapSearchUrl + "?keywords=" + URLEncoder.encode(TextUtils.isEmpty(address) ? "" : address, "UTF-8")
                    + "&city=" + URLEncoder.encode(TextUtils.isEmpty(cityName) ? "" : cityName, "UTF-8")
                    + "&offset=1&output=json";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设备 IMEI，无权限或取不到时返回空串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service or a missing id both give "". A runtime failure, such as a missing
            // permission, is logged and also gives "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            Logger.e("getIMEI: " + e.getMessage());
            return "";
        }
    }

    public static void showSoftKeyboard(EditText editText) {
        editText.requestFocus();
        getInputMethodManager(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(EditText editText) {
        getInputMethodManager(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 切换软键盘：已弹出则收起，否则弹出
     */
    public static void controlSoftKeyboard(EditText editText) {
        // isActive tells whether this view is the input method's current target. If it is, the
        // keyboard is toggled; otherwise the view gets focus and the keyboard is shown.
        if (getInputMethodManager(editText).isActive(editText)) {
            getInputMethodManager(editText).toggleSoftInput(0, 0);
        } else {
            showSoftKeyboard(editText);
        }
    }

    private static InputMethodManager getInputMethodManager(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
