/*
 * Keeps link navigation inside the WebView while isSelfOpen is true; otherwise the WebViewClient
 * default decides.
 */
package com.dordelio.teaworm.library.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Webview 控制是否加载新界面
 */
public class ProgressWebViewClient extends WebViewClient {
    private boolean isSelfOpen = true;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true marks the navigation as handled by this view.
        if (isSelfOpen) {
            view.loadUrl(url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public void setSelfOpen(boolean isSelfOpen) {
        this.isSelfOpen = isSelfOpen;
    }
}
