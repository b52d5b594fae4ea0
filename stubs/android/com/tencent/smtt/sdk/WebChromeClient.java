// Stand-in for Tencent X5's WebChromeClient: the progress callback the X5 WebView stand-in passes on.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
