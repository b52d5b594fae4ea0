/*
 * Base activity for web pages. The back key first walks back through the web view's history. When
 * there is nothing left to go back to, or the cancel button is pressed, setResultWebview() runs,
 * and by default it finishes the activity.
 */
package com.dordelio.teaworm.library.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.dordelio.teaworm.library.webview.ProgressWebView;
import com.dordelio.teaworm.ui.base.BaseActivity;

/**
 * 网页Activity基类: 返回键先在网页内后退, 关闭时调用setResultWebview()
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected ProgressWebView webView;
    protected ImageButton cancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cancel button is only wired if it is already assigned once super.onCreate returns.
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResultWebview();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, after loading page A and then page B, the first back press returns to A
            // and the second calls setResultWebview().
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                setResultWebview();
            }
            // Returning true consumes the back key, so the default back handling never finishes
            // the activity directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭网页
     */
    protected void setResultWebview() {
        // Subclasses override this hook to set a result before closing.
        finish();
    }
}
