/*
 * Shows a shop's detail page in a web view, with its name and address above it, and starts
 * navigation to the shop. The shop arrives as a MarketObject under the extra data. The navigation
 * button shows a loading dialog, then asks LocationHelper for the current position, tagging the
 * request so MarkDetailLocationCallback can act on it.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.library.base.BaseWebX5Activity;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.webview.ProgressWebViewX5;
import com.dordelio.teaworm.utils.LocationHelper;

/**
 * 店铺详情
 */
public class MarkDetailActivity extends BaseWebX5Activity {
    @Bind(R.id.title_txt)
    protected TextView titleTxt;

    @Bind(R.id.text_address)
    protected TextView addressText;

    private String markId = "";

    /**
     * This request code comes back to MarkDetailLocationCallback, which acts only on 7.
     */
    private static final int REQUEST_NAVIGATE = 7;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mark_detail;
    }

    @OnClick(R.id.back_imgbtn)
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        if (extras.containsKey("data")) {
            market = extras.getParcelable("data");
        }

        if (extras.containsKey("markId")) {
            markId = extras.getString("markId");
        }
    }

    MarketObject market;

    @Override
    protected void initViewsAndEvents() {
        webView = (ProgressWebViewX5) findViewById(R.id.webview_ad);
        // The title, page and address are filled only when a market arrived in the extras.
        if (market != null) {
            titleTxt.setText(market.getTmName());
            webView.loadUrl(market.getDetailUrl());
            addressText.setText(market.getAddress());
        } else if (CommonUtils.isEmpty(markId)) {

        }
    }

    //导航
    @OnClick(R.id.navigation_btn)
    protected void onNavigationClick() {
        // For this request code, the callback dismisses the dialog on both success and error.
        showDialogLoading("", true);
        LocationHelper.getInstance().requestLocation(new MarkDetailLocationCallback(this), REQUEST_NAVIGATE);
    }
}
