/*
 * Handles navigation for a BasicWebActivity's web view and writes that activity's fields directly.
 * When a page finishes loading, it supplies a title if none is set. Each clicked link is stored in
 * currentUrl and then routed: article detail links open ArticleDetailActivity, links containing
 * ApiConfig.domainSuffix load in place, and others go to an external viewer.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.utils.ApiConfig;

class BasicWebViewClient extends WebViewClient {

    final BasicWebActivity activity;

    BasicWebViewClient(BasicWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // An empty title is filled from the page, and an empty page title shows as blank text.
        if (TextUtils.isEmpty(activity.title)) {
            activity.title = webView.getTitle();
            activity.txtTitle.setText(TextUtils.isEmpty(activity.title) ? "" : activity.title);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        activity.currentUrl = url;
        Logger.i(">>shouldOverrideUrlLoading>>" + activity.currentUrl);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "详情");
        if (url.contains("/find/fdDetail/")) {
            activity.readyGo(ArticleDetailActivity.class, bundle);
        } else if (url.contains(ApiConfig.domainSuffix)) {
            // currentImgUrl keeps imgUrl only when the link is the starting url; any other
            // in-domain page clears it.
            activity.currentImgUrl = null;
            if (url.equals(activity.url)) {
                activity.currentImgUrl = activity.imgUrl;
            }
            webView.loadUrl(url);
        } else {
            // links outside the app's own domain open in an external viewer
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.i(">>no activity to handle>>" + url);
            }
        }
        // Returning true for every link stops the web view's default load, so only the in-domain
        // branch loads, through loadUrl.
        return true;
    }
}
