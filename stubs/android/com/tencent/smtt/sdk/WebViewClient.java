// Stand-in for Tencent X5's WebViewClient: the page callbacks the X5 WebView stand-in passes on.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
