/*
 * X5 WebView that overlays a thin horizontal ProgressBar, applies a fixed set of WebSettings and
 * configures how videos start. Each constructor except the Context-only one runs initAttrs and
 * then init. init builds the bar, applies the settings and installs X5ViewClient and
 * X5ChromeClient, which update the package-visible progressbar. It then sends video parameters to
 * the X5 extension. The video mode is read from the video_full_screen attribute into isVideoFull,
 * so it is fixed once construction ends.
 */
package com.dordelio.teaworm.library.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dordelio.teaworm.library.R;

import java.util.Map;

/**
 * 自定义WebView 控制是否自开链接（生效） 以及进度条显示
 */
public class ProgressWebViewX5 extends WebView {

    /**
     * Defaults to true; only initAttrs changes it, and only init reads it, once.
     */
    private boolean isVideoFull = true;
    /**
     * Package-visible so X5ChromeClient can update it during page loads.
     */
    ProgressBar progressbar;

    /**
     * There are no attributes to read, so videos always get the full-screen setup.
     */
    public ProgressWebViewX5(Context context) {
        super(context);
        init(context);
    }

    /**
     * initAttrs must run before init, because init reads isVideoFull to pick the video mode.
     */
    public ProgressWebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);
    }

    public ProgressWebViewX5(Context context, AttributeSet attrs, int defStyleAttr,
                             Map<String, Object> extraParams, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, extraParams, privateBrowsing);
        initAttrs(context, attrs);
        init(context);
    }

    public ProgressWebViewX5(Context context, AttributeSet attrs, int defStyleAttr,
                             boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initAttrs(context, attrs);
        init(context);
    }

    public ProgressWebViewX5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init(context);
    }

    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so both clients exist when init installs them.
     */
    private WebViewClient client = new X5ViewClient(this);

    private WebChromeClient chromeClient = new X5ChromeClient(this);

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        // Bar height comes from R.dimen.dimen_3, at full width and at x 0, y 0 in the
        // AbsoluteLayout params.
        int dp5 = context.getResources().getDimensionPixelOffset(R.dimen.dimen_3);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp5, 0, 0));
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal));
        // Added as a child view, so it draws over the page content.
        addView(progressbar);

        initWebViewSettings();
        this.setWebViewClient(client);
        this.setWebChromeClient(chromeClient);
        if (isVideoFull) {
            enableX5FullscreenFunc();
        } else {
            enablePageVideoFunc();
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads from the X5WebViewVideoStyle styleable and falls back to true when
        // video_full_screen is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.X5WebViewVideoStyle);
        isVideoFull = typedArray.getBoolean(R.styleable.X5WebViewVideoStyle_video_full_screen, true);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE puts no practical cap on the app cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * 设置全屏
     */
    private void enableX5FullscreenFunc() {

        // Without an X5 extension no video parameters are sent at all.
        if (this.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            // The bundle goes to the X5 extension under the method name setVideoParams.
            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams",
                    data);
        }
    }

    /**
     * 设置页面内播放
     *
     */
    private void enablePageVideoFunc() {

        if (this.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            // This is the only value that differs from enableX5FullscreenFunc.
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams",
                    data);
        }
    }
}
