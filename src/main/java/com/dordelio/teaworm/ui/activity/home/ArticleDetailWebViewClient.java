/*
 * Stops the WebView from following links in place: each URL is routed by its pattern to another
 * screen or to the system. After every page finishes loading, the activity's jsBridge pushes base
 * info to the page.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.activity.teahouse.BasicWebActivity;
import com.dordelio.teaworm.utils.ApiConfig;

class ArticleDetailWebViewClient extends WebViewClient {
    final ArticleDetailActivity activity;

    ArticleDetailWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.i("loading finish");
        // Runs on each page finish, so base info is sent again after every load.
        activity.jsBridge.transmitBaseInfo();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "详情");
        // Article detail links open a new ArticleDetailActivity. Other links on the app domain
        // open BasicWebActivity, with sharing turned on only when the URL contains "/topicList/".
        // Anything else goes to an ACTION_VIEW intent.
        if (url.contains("/find/fdDetail/")) {
            activity.readyGo(ArticleDetailActivity.class, bundle);
        } else if (url.contains(ApiConfig.domainSuffix)) {
            bundle.putBoolean("share", url.contains("/topicList/"));
            activity.readyGo(BasicWebActivity.class, bundle);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.i("no activity to handle url");
            }
        }

        // Returning true for every URL means the WebView itself never loads a clicked link.
        return true;
    }
}
