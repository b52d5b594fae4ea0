/*
 * Makes every link load inside the same X5 WebView by loading the URL itself and returning true.
 */
package com.dordelio.teaworm.library.webview;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class X5ViewClient extends WebViewClient {
    final ProgressWebViewX5 webView;

    X5ViewClient(ProgressWebViewX5 webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
