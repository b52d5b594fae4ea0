/*
 * WebView that overlays its own thin horizontal ProgressBar, driven by a ProgressWebChromeClient,
 * plus a ProgressWebViewClient that decides whether clicked links load inside this view. The
 * constructor builds both clients and keeps references to them, so later calls such as the
 * full-screen listener or the self-open flag change the installed instances. onScrollChanged moves
 * the bar with the scroll offset so it stays at the top of the visible area.
 */
package com.dordelio.teaworm.library.webview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.dordelio.teaworm.library.R;

/**
 * 自定义WebView 控制是否自开链接（生效） 以及进度条显示
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressbar;
    /**
     * Mirrors the flag passed to webViewClient; it starts true, matching ProgressWebViewClient's
     * own default.
     */
    private boolean isSelfOpenUrl = true;

    private ProgressWebChromeClient webChromeClient;
    private ProgressWebViewClient webViewClient;


    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        int dp5 = context.getResources().getDimensionPixelOffset(R.dimen.dimen_3);
        // Height comes from R.dimen.dimen_3; the AbsoluteLayout params carry the x and y that
        // onScrollChanged rewrites.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp5, 0, 0));
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal));
        addView(progressbar);

        webChromeClient = new ProgressWebChromeClient(progressbar);
        webChromeClient.setDefaultPoster(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_empty));
        // Inflated with a null parent, so the layout's root layout_ attributes are not applied.
        webChromeClient.setLoadingView(LayoutInflater.from(getContext()).inflate(R.layout.loading, null));
        setWebChromeClient(webChromeClient);
        webViewClient = new ProgressWebViewClient();
        setWebViewClient(webViewClient);
    }

    /**
     * 获取 ProgressWebChromeClient
     *
     * @return ProgressWebChromeClient
     */
    public ProgressWebChromeClient getWebChromeClient_2() {
        return this.webChromeClient;
    }


    /**
     * 设置全屏监听
     *
     * @param listener
     */
    public void setFullListener(ProgressWebChromeClient.FullClickListener listener) {
        webChromeClient.setListener(listener);
        setWebChromeClient(webChromeClient);
    }


    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public void setProgressWebViewClient(ProgressWebChromeClient progressWebChromeClient) {
        // Only installs the given client. The webChromeClient field keeps the constructor's
        // instance, so getWebChromeClient_2 and setFullListener still use that one, and
        // setFullListener reinstalls it.
        this.setWebChromeClient(progressWebChromeClient);
    }

    public void setSelfOpenUrl(boolean isSelfOpenUrl) {
        this.isSelfOpenUrl = isSelfOpenUrl;
        webViewClient.setSelfOpen(this.isSelfOpenUrl);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast holds because the constructor gave the bar AbsoluteLayout params. Example:
        // after scrolling to l 0, t 600, the bar is placed at y 600, the top edge of the visible
        // content.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
