package com.dordelio.teaworm.library.webview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: a first-commit view inflates the app's own layout, which shows an app string. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ProgressWebViewTest {

    @Test
    public void loadingViewIsInflatedFromAppResources() {
        // A null attribute set: the view is built in code, not inflated from a layout.
        ProgressWebView webView = new ProgressWebView(RuntimeEnvironment.getApplication(), null);
        ViewGroup loading = (ViewGroup) webView.getWebChromeClient_2().getVideoLoadingProgressView();
        // Child 1 of the loading view is taken to be its text, so this relies on the layout's
        // child order.
        TextView text = (TextView) loading.getChildAt(1);
        assertEquals("加载中…", text.getText().toString());

        // Progress 100 means the page has loaded, and the bar is then gone.
        webView.getWebChromeClient_2().onProgressChanged(webView, 100);
        assertEquals(View.GONE, webView.getProgressbar().getVisibility());
    }
}
