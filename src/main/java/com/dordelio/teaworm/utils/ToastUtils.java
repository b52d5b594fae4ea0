/*
 * Static helpers with no instance state, used across the app. They read manifest metadata, package
 * and permission info, build a device identity, report foreground, login and daily sign-in status,
 * and show toasts through the application context. They also control the soft keyboard, validate
 * phone numbers and nicknames with regular expressions, route ad entries to screens, start a
 * RongCloud private chat, show a share dialog and clear third-party logins through ShareSDK.
 * Several helpers chain: getDeviceId falls back to getPushClientId, the Activity overload of
 * hideKeyboard derives a window token from the focused view, and every toast variant ends in
 * showToast(String, boolean).
 */
package com.dordelio.teaworm.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.igexin.sdk.PushManager;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.view.ShareDialog;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class ToastUtils {

    /**
     * 获取头配置的metadata
     *
     * @param context context
     * @param key     键
     * @return 值
     */
    public static String getMetaData(Context context, String key) {
        String metaData = null;
        // A null context or an empty key returns null before the package manager is touched.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        // The result stays null if the package lookup fails, if the manifest has no meta-data
        // block, or if the key is absent; Bundle.getString also returns null when the stored value
        // is not a string.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (null != applicationInfo) {
                    if (applicationInfo.metaData != null) {
                        metaData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return metaData;
    }

    public static boolean isAmapInstalled(Context context) {
        boolean isAmapInstalled = false;
        PackageManager pm = context.getPackageManager();
        // Scans every installed package for one fixed name, compared case-insensitively, and stops
        // at the first match.
        List<PackageInfo> pakeageinfo = pm.getInstalledPackages(0);
        for (int i = 0; i < pakeageinfo.size(); i++) {
            PackageInfo info = pakeageinfo.get(i);
            if (info.packageName.equalsIgnoreCase("com.autonavi.minimap")) {
                isAmapInstalled = true;
                break;
            }
        }
        return isAmapInstalled;
    }

    public static boolean hasLocationPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean granted = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION
                , context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean result = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION
                , context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Both fine and coarse location must be granted; either one alone gives false.
        return granted && result;
    }

    @SuppressLint("NewApi")
    public static boolean hasPermission(Context context, String permission) {
        // From API 23 the runtime permission state is checked on the context; below that the
        // package manager reports install-time grants.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.getPackageManager().checkPermission(permission, context.getPackageName()) ==
                    PackageManager.PERMISSION_GRANTED;
        }
    }

    public static String getDeviceInfoJson(Context context) {
        JSONObject obj;
        TelephonyManager telephonyManager;
        String deviceId;
        String mac;

        try {
            obj = new JSONObject();
            telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

            // Without READ_PHONE_STATE the telephony id is not read at all and counts as missing.
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                deviceId = telephonyManager.getDeviceId();
            } else {
                deviceId = null;
            }

            mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().
                    getMacAddress();
            obj.put("mac", mac);
            // When deviceId is empty, this entry is replaced by the next block. That block picks
            // the MAC, or the Android ID if the MAC is empty too. Example: no phone-state
            // permission and an empty MAC gives device_id equal to ANDROID_ID.
            obj.put("device_id", TextUtils.isEmpty(deviceId) ? mac : deviceId);
            if (TextUtils.isEmpty(deviceId)) {
                obj.put("device_id", TextUtils.isEmpty(mac) ? Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID) : mac);
            }
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean hasMessages() {
        // True while the application's activity counter is above zero.
        return TeawormApplication.getInstance().getActivityCount() > 0;
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        // Only a process whose name equals the package name counts, so other processes of the same
        // app are ignored; a null process list gives false.
        List<ActivityManager.RunningAppProcessInfo> runningTaskInfo = am.getRunningAppProcesses();
        if (runningTaskInfo != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningTaskInfo) {
                if (appProcess.processName.equals(packageName) && appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public static String getPushClientId(Context context) {
        String result = PushManager.getInstance().getClientid(context);
        // An id that CommonUtils.isEmpty judges empty is replaced with an empty string.
        if (CommonUtils.isEmpty(result)) {
            result = "";
        }
        return result;
    }

    public static String getDeviceId(Context context){
        String result = CommonUtils.getIMEI(context);
        // When the IMEI lookup is empty, the push client id is returned instead, so the value may
        // come from the push service rather than the hardware.
        if(TextUtils.isEmpty(result)){
            result = getPushClientId(context);
        }
        return result;
    }

    public static void startPrivateChat(final Context context, final String targetUserId, final String headImg, final String title) {
        // Invalid arguments and an uninitialised chat SDK are rejected with exceptions before any
        // URI is built.
        if (context == null || TextUtils.isEmpty(targetUserId))
            throw new IllegalArgumentException();

        if (RongContext.getInstance() == null)
            throw new ExceptionInInitializerError("RongCloud SDK not init");

        String conversationType = Conversation.ConversationType.PRIVATE.getName().toLowerCase();
        String path = context.getApplicationInfo().packageName;

        Uri uri = Uri.parse("rong://" + path).buildUpon()
                .appendPath("conversation").appendPath(conversationType)
                .appendQueryParameter("headImg", headImg)
                .appendQueryParameter("name", title)
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();

        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    public static boolean logLocationPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean granted = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION
                , context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean result = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION
                , context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Unlike hasLocationPermission, either a fine or a coarse grant is enough here. The
        // outcome is logged at error level and then returned.
        boolean grantedResult = granted || result;
        if (grantedResult) {
            Logger.e("有这个权限");
        } else {
            Logger.e("木有这个权限");
        }
        return grantedResult;
    }

    public static int getVersionCode(Context context) {
        // The preset value is returned when the package lookup throws; the exception is swallowed.
        int versionCode = 210;
        try {
            // 获取软件版本号

            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Holds the version name despite its variable name, and keeps the preset string if the
        // lookup throws.
        String versionCode = "2.1.0";
        try {
            // 获取软件版本号
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return versionCode;
    }

    /**
     * 去除所有空白字符（空格、制表符、回车、换行）
     */
    public static String removeWhitespace(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative already matches runs of spaces, tabs and line breaks, and empty
            // matches replace nothing. Example: " a\tb\n" becomes "ab"; null input gives "".
            Pattern p = Pattern
                    .compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 显示小键盘
     */
    public static void showKeyboard(Context activity, View et) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT makes this a non-forced request, and the target view normally needs focus
        // for the keyboard to appear.
        imm.showSoftInput(et,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, IBinder editText) {
        // A null token, which means nothing is focused, makes this a no-op.
        if(editText != null){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Uses the window token of the currently focused view, so calling this with no focused
        // view does nothing.
        hideKeyboard(activity, focus != null ? focus.getWindowToken() : null);
    }

    /**
     * 判断该触摸事件是否在输入框以外
     *
     * @param v     输入框
     * @param event 事件
     * @return true表示在输入框以外，false表示在输入框以内
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The box is open-ended on all sides, so a touch exactly on an edge counts as outside.
            // Example: left 10 and width 100 count as inside only for 10 < x < 110. A null view or
            // a non-EditText returns false.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    public static void show(String messages) { showToast(messages); }

    public static void showMessage(String messages) { showToast(messages); }

    public static void showToast(String messages) {
        showToast(messages, false);
    }

    /**
     * Always uses the application context, so it works without an Activity; isLong picks
     * LENGTH_LONG, otherwise LENGTH_SHORT.
     */
    public static void showToast(String messages, boolean isLong) {
        if (isLong) {
            Toast.makeText(TeawormApplication.getInstance().getApplicationContext(), messages, Toast
                    .LENGTH_LONG).show();
        } else {
            Toast.makeText(TeawormApplication.getInstance().getApplicationContext(), messages, Toast
                    .LENGTH_SHORT).show();
        }
    }

    public static Typeface loadFontTypeface(Context context) {
        // Reads the font from assets on every call, so applyTypeface pays that cost for each view.
        return Typeface.createFromAsset(context.getAssets(), "fonts/fzz.ttf");
    }

    public static void applyTypeface(Context context, TextView view) {
        view.setTypeface(loadFontTypeface(context));
    }

    public static boolean isSigned(Context context) {

        // Counts as signed today when the stored previous sign time equals today's formatted date.
        // A missing value reads as "" and so never matches a non-empty date.
        String prevSignTime = SharePrefUtil.getString(context, PreferenceKeys.prevSignTimeKey, "");
        String today = CommonUtils.getFormatDesignDate();
        return today.equals(prevSignTime);
    }

    /**
     * 是否有userId
     *
     * @return true 是的
     */
    public static boolean isLoggedIn() {
        // Only the application's stored token is checked.
        return !CommonUtils.isEmpty(TeawormApplication.getInstance().getToken());
    }


    /**
     * 判断用户输入是否是电话
     *
     * @param value 原始值
     * @return true以134,135...开头并加8个数字
     */
    public static boolean isValidMobile(String value) {
        // Exactly 11 digits are required: a 1, then 1, 3, 4, 5, 7 or 8, then any digit, then eight
        // more. For example 13812345678 matches, while 16812345678 fails because 6 is not an
        // allowed second digit. The anchors make find() act as a full match.
        Pattern pattern = Pattern.compile(
                "^((11[0-9])|(13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$");

        return pattern.matcher(value).find();
    }


    /**
     * 是否有效座机
     *
     * @param value 原始值
     * @return true验证通过
     */
    public static boolean isValidLandline(String value) {
        // A 0, then 2 or 3 more area-code digits, a hyphen, and 7 or 8 digits: 029-12345678 passes
        // and 29-12345678 fails.
        Pattern pattern = Pattern.compile("^[0]{1}[0-9]{2,3}-[0-9]{7,8}$");
        return pattern.matcher(value).find();
    }

    /**
     * 是否有效座机(区号和号码之间无分隔符, 如经 filterInput 过滤的输入)
     */
    public static boolean isTelephone(String value) {
        // The same shape without the hyphen, for example 02912345678, which is 11 characters.
        // Because the lengths overlap, where the area code ends is not checked.
        return value.matches("^0[0-9]{2,3}[0-9]{7,8}$");
    }

    /**
     * 根据广告类型打开对应页面
     *
     * @param context 上下文
     */
    public static void openAd(Context context, AdObject data) {
        if (data != null) {
            // The bundle is always filled before launch. Any type whose required url or contentId
            // is empty returns without starting anything.
            Bundle bundle = new Bundle();
            Intent intent = null;
            switch (data.getType()) {
                case 1:// 打开一个网页
                    if (!TextUtils.isEmpty(data.getUrl())) {

                        // An implicit action intent, so the target is whichever activity declares
                        // this action.
                        intent = new Intent("com.dordelio.teaworm.Intent_Basic_WebView");
                        bundle.putString("url", data.getUrl());
                        bundle.putString("title", "详情");
                    } else {
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(data.getContentId())) {
                        intent =
                                new Intent(context, HouseDetailActivity.class);
                        bundle.putString("houseId", data.getContentId());
                    } else {
                        return;
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(data.getContentId())) {
                        intent =
                                new Intent(context,
                                        TalkDetailActivity.class);
                        bundle.putString("talkId", data.getContentId());
                    } else {
                        return;
                    }
                    break;
                case 4:
                    // 打开一个专题
                    String url = data.getUrl();
                    if (!TextUtils.isEmpty(url)) {

                        bundle.putString("url", url);
                        bundle.putString("title", "详情");
                        bundle.putString("articleId", data.getContentId());

                        // URLs containing /find/fdDetail/ open the article screen, which receives
                        // url, title and articleId.
                        if (url.contains("/find/fdDetail/")) {
                            intent =
                                    new Intent(context, ArticleDetailActivity.class);
                        } else {
                            // Other topic URLs open the generic web view. imgUrl is the ad image,
                            // or null if that is empty, and share is true only for URLs containing
                            // /topicList/.
                            intent = new Intent("com.dordelio.teaworm.Intent_Basic_WebView");
                            String defaultImg = null;
                            bundle.putString(
                                    "imgUrl",
                                    !TextUtils.isEmpty(data.getImg()) ? data.getImg()
                                            : defaultImg);
                            bundle.putBoolean("share", url.contains("/topicList/"));
                        }
                    } else {
                        return;
                    }
                    break;
                // Unknown types leave the intent null, so nothing is launched.
                default:
                    break;
            }
            if (intent != null) {
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; placing the call is left to
        // the user.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


    public static void share(Activity activity,
                                       Context context,
                                       String title,
                                       String desc,
                                       String imageUrl,
                                       String shareUrl,
                                       int callType,
                                       boolean isOriginalImage) {
        ShareDialog newFragment = new ShareDialog(context, title, desc, imageUrl, shareUrl,
                callType, isOriginalImage);
        // The dialog is shown through the activity's fragment manager under a fixed tag, while the
        // separate context is what the dialog itself receives.
        newFragment.show(activity.getFragmentManager(), "blur_sample");
    }


    /**
     * 去除字母、数字、汉字以外的所有字符
     */
    public static String filterInput(String s) throws PatternSyntaxException {
        // Keeps only ASCII letters, ASCII digits and CJK ideographs in U+4E00 to U+9FA5. For
        // example "029-8888 888" becomes "0298888888", the unhyphenated form that isTelephone
        // checks.
        Pattern p = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5]");
        Matcher m = p.matcher(s);
        return m.replaceAll("").trim();
    }

    public static String listToString(ArrayList<String> data) {
        if (data.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                stringBuilder.append(data.get(i)).append(",");
            }
            // A comma is appended after each item and the last character is then dropped, so [a,
            // b, c] gives "a,b,c". A null item appears as "null", and an empty list returns "".
            return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }
        return "";
    }

    /**
     * 设置vip图标
     *
     * @param mivVipPic 图标
     * @param vipType   会员类型
     */
    public static void setCertificationIcon(ImageView mivVipPic, String vipType) {
        // "1" and "2" select their icons and make the view visible; any other value hides it, and
        // a null vipType throws.
        if (vipType.equals("1")) {
            mivVipPic.setVisibility(View.VISIBLE);
            mivVipPic.setImageResource(R.mipmap.tip_personalvip_small);
        } else if (vipType.equals("2")) {
            mivVipPic.setVisibility(View.VISIBLE);
            mivVipPic.setImageResource(R.mipmap.tip_businessvip_small);
        } else {
            mivVipPic.setVisibility(View.GONE);
        }
    }

    /**
     * 加密结果转成 Base64 字符串
     */
    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on a single line with no inserted line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String readDeviceId(Context context) {
        // Returns whatever the telephony service reports, with no permission check and no
        // fallback.
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //获得IMEI:
        return tm.getDeviceId();
    }

    public static boolean isAppInstalled(Context context, String target) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pakeageinfo = pm.getInstalledPackages(0);
        // Uses an exact, case-sensitive comparison; a null package list returns false.
        if (pakeageinfo != null) {
            for (int i = 0; i < pakeageinfo.size(); i++) {
                PackageInfo info = pakeageinfo.get(i);
                if (info.packageName.equals(target)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void cancelThirdLogin(Context context) {
        ShareSDK.initSDK(context);
        Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
        Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
        Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);

        // Platforms are checked in the order QQ, WeChat, Weibo, and only the first valid one has
        // its account removed. For example, if QQ and Weibo are both valid, only QQ is cleared.
        if (qq.isValid()) {
            qq.removeAccount();
        } else if (wechat.isValid()) {
            wechat.removeAccount();
        } else if (weibo.isValid()) {
            weibo.removeAccount();
        }
    }

    /**
     * 判断是否是字母或数字或汉字
     *
     * @param s 源字符串
     * @return 结果
     */
    public static boolean isValidNickname(String s) {
        // Uses the same character set as filterInput but needs at least one character, so an empty
        // string fails.
        return s.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$");
    }

    public static ArrayList<String> removeDuplicates(ArrayList<String> list) {
        // Keeps the first occurrence of each value in original order. Because every step calls
        // contains, the cost grows with the square of the list size.
        ArrayList send = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!send.contains(list.get(i))) {
                send.add(list.get(i));
            }
        }
        return send;
    }


}
