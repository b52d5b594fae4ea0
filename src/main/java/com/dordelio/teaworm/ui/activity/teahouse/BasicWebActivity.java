/*
 * Shows a single web page in an X5 web view, with a title bar and an optional share button.
 * getBundleExtras reads the url, title, image url and share flag. initViewsAndEvents then uses
 * them to set the title and share visibility and to load the first page, or to show the empty view
 * when no url was given. The back key walks back through web history before leaving, and the share
 * button passes the current url and image to the sharing helper.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.base.BaseWebX5Activity;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.webview.ProgressWebViewX5;
import com.dordelio.teaworm.utils.ToastUtils;

public class BasicWebActivity extends BaseWebX5Activity {


    /**
     * currentUrl and currentImgUrl are what share sends. url and imgUrl keep the values from the
     * extras so those can be restored.
     */
    String currentUrl;
    String currentImgUrl;
    String url;
    String title;
    String imgUrl;
    private String cachedTitle;

    @Bind(R.id.layout_content)
    ViewGroup contentLayout;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.imgbtn_share)
    ImageButton imgbtnShare;

    /**
     * Defaults to false, so the share button stays hidden unless the caller passes a true "share"
     * extra.
     */
    private boolean shareEnabled = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if present, so an absent key leaves its field null and leaves
        // shareEnabled false.
        if (extras != null) {
            if (extras.containsKey("url")) {
                url = extras.getString("url");
                currentUrl = url;
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            if (extras.containsKey("imgUrl")) {
                imgUrl = extras.getString("imgUrl");
                currentImgUrl = imgUrl;
            }
            if (extras.containsKey("share")) {
                shareEnabled = extras.getBoolean("share");
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        //加载webview
        webView = (ProgressWebViewX5) findViewById(R.id.webview);
        // INVISIBLE rather than GONE keeps the button's space in the title bar.
        imgbtnShare.setVisibility(shareEnabled? View.VISIBLE:View.INVISIBLE);
        txtTitle.setText(TextUtils.isEmpty(title) ? "" : title);//加载标题
        // The client is set before loadUrl so that it also sees the first page load.
        webView.setWebViewClient(new BasicWebViewClient(this));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // With a null or empty url nothing is loaded, and a placeholder with an image is shown
            // in contentLayout, the view that getLoadingTargetView returns.
            showEmptyView();
        }
    }


    @OnClick({R.id.imgbtn_back, R.id.imgbtn_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_share:
                // Without a network nothing is shared, and a message from a string resource is
                // shown instead.
                if (NetStateReceiver.isNetworkAvailable()) {
                    // An empty title is replaced by a fixed default and stored back into the
                    // field, so later shares reuse it.
                    title = TextUtils.isEmpty(title) ? "\u8336\u866b" : title;
                    ToastUtils.share(BasicWebActivity.this, this, title, null, currentImgUrl, currentUrl, 3, false);
                } else {
                    ToastUtils.showToast(getString(R.string.notify_network_error));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSuper;
        // Back first steps through web history. Only when there is no history, or for any other
        // key, does the base class handle the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            // After going back, the share targets reset to the starting url and image, not to the
            // page now shown.
            currentImgUrl = imgUrl;
            currentUrl = url;
            isSuper = false;
        } else {
            isSuper = super.onKeyDown(keyCode, event);
        }
        return isSuper;
    }

    @Override
    protected View getLoadingTargetView() {
        return contentLayout;
    }

    public void showEmptyView() {
        toggleShowEmpty(true, "\u6682\u65e0\u5185\u5bb9", true, R.mipmap.currency_img_blank_normal, null);
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_web;
    }

}
