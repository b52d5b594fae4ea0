/*
 * Shows a service web page: the title comes from a string resource, the secondary top text is
 * hidden, and the page at ApiUrls.baseUrl plus ApiUrls.serveUrl loads into a ProgressWebView.
 * Tapping the top image closes the screen unless CommonUtils.isFastDoubleClick reports a repeated
 * tap.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.webview.ProgressWebView;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiUrls;
import com.dordelio.teaworm.utils.ToastUtils;

public class ServeActivity extends BaseActivity {
    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt;
    @Bind(R.id.txt_top_text)
    protected TextView topTextTxt;
    @Bind(R.id.web_level_declare)
    protected ProgressWebView serveDeclare;

    @Override
    protected int getContentViewLayoutID() {
        // The level-declaration layout is reused here, so it must contain every ID bound or
        // clicked in this class.
        return R.layout.activity_leveldeclare;
    }

    @Override
    protected void initViewsAndEvents() {
        ToastUtils.applyTypeface(this, topTitleTxt);
        topTitleTxt.setText(getResources().getText(R.string.serve));
        topTextTxt.setVisibility(View.GONE);
        serveDeclare.loadUrl(ApiUrls.baseUrl + ApiUrls.serveUrl);
    }

    @OnClick(R.id.img_top_img)
    protected void toFinish(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }
}
