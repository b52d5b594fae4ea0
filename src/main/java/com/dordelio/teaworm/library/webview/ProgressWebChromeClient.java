/*
 * Drives a horizontal ProgressBar from page-load progress, lets callers supply their own video
 * loading view and default poster, and forwards full-screen custom view show and hide events to an
 * optional FullClickListener. Each override does its own step first and then calls the
 * WebChromeClient default. The setters may be called at any time, because every hook reads the
 * fields only when it is invoked.
 */
package com.dordelio.teaworm.library.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带进度条的 WebChromeClient，可监听全屏视图的显示与隐藏
 */
public class ProgressWebChromeClient extends WebChromeClient {


    public interface FullClickListener {
        public void onShowFullView(View view, CustomViewCallback callback);

        public void onHideFullView();
    }

    private ProgressBar progressbar;
    private FullClickListener listener;
    private View loadingView;
    private Bitmap defaultPoster;

    public void setListener(FullClickListener listener) {
        this.listener = listener;
    }

    /**
     * pb must not be null, because onProgressChanged uses it without a check.
     */
    public ProgressWebChromeClient(ProgressBar pb) {
        this.progressbar = pb;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setDefaultPoster(Bitmap defaultPoster) {
        this.defaultPoster = defaultPoster;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. At 40 it is made visible again if it was gone and set to 40,
        // so a new load after a finished one shows the bar again.
        if (newProgress == 100) {
            progressbar.setVisibility(View.GONE);
        } else {
            if (progressbar.getVisibility() == View.GONE) {
                progressbar.setVisibility(View.VISIBLE);
            }
            progressbar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Without a listener only the default handling runs; the same holds for hiding.
        if (listener != null) {
            listener.onShowFullView(view, callback);
        }
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (listener != null) {
            listener.onHideFullView();
        }
        super.onHideCustomView();
    }

    /**
     * 加载视频时，展示自定义的进度条
     */
    @Override
    public View getVideoLoadingProgressView() {
        // A null loadingView, like a null poster below, falls back to the WebChromeClient default.
        if (loadingView != null) {
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (defaultPoster != null) {
            return defaultPoster;
        }
        return super.getDefaultVideoPoster();
    }


}
