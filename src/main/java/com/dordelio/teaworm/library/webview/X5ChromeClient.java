/*
 * Applies ProgressWebChromeClient's progress logic for X5 to the progressbar of the owning
 * ProgressWebViewX5: the bar is hidden at 100, and otherwise shown if it was gone and set to the
 * value.
 */
package com.dordelio.teaworm.library.webview;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class X5ChromeClient extends WebChromeClient{
    final ProgressWebViewX5 webView;
    X5ChromeClient(ProgressWebViewX5 webView) {
        this.webView = webView;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Relies on init having created progressbar before this client was installed.
        if (newProgress == 100) {
            webView.progressbar.setVisibility(View.GONE);
        } else {
            if (webView.progressbar.getVisibility() == View.GONE)
                webView.progressbar.setVisibility(View.VISIBLE);
            webView.progressbar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
