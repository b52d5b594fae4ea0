/*
 * Shows an ad page: the title and URL of an AdObject passed in the launch extras go into a title
 * bar and a progress web view. getBundleExtras reads the optional "data" and "type" keys into
 * fields, and initViewsAndEvents uses the ad only if one was supplied. When the type equals
 * TYPE_FROM_MAIN, swipe-back is turned off and setResultWebview first starts MainActivity.
 */
package com.dordelio.teaworm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.base.BaseWebActivity;
import com.dordelio.teaworm.library.webview.ProgressWebView;
import com.dordelio.teaworm.utils.ToastUtils;

public class AdActivity extends BaseWebActivity {
    public static final int TYPE_FROM_MAIN = 1;

    @Bind(R.id.title_txt)
    protected TextView titleTxt;
    private AdObject adObject;
    /**
     * -1 means no type was passed, which keeps swipe-back on and skips starting MainActivity.
     */
    private int sourceType = -1;

    @Override
    protected void initViewsAndEvents() {
        // cancelBtn and webView are not declared here, so these assignments fill inherited fields.
        cancelBtn = (ImageButton) findViewById(R.id.back_imgbtn);
        webView = (ProgressWebView) findViewById(R.id.webview_ad);
        ToastUtils.applyTypeface(this, titleTxt);
        // Without a "data" extra the title stays unset and no page is loaded.
        if (adObject != null) {
            titleTxt.setText(adObject.getTitle());
            webView.loadUrl(adObject.getUrl());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ad;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            this.adObject = extras.getParcelable("data");
        }
        if (extras.containsKey("type")) {
            this.sourceType = extras.getInt("type");
        }

    }

    @Override
    protected void setResultWebview() {
        if (sourceType == TYPE_FROM_MAIN) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.setResultWebview();
    }

    @Override
    protected boolean isSwipeBack() {
        return sourceType == TYPE_FROM_MAIN ? false : true;
    }
}
