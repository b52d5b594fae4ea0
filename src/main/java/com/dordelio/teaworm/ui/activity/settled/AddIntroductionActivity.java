/*
 * Edits an introduction text. The screen opens with any text passed in the SettledAddIntroduction
 * extra and shows a remaining-characters hint. On submit, text of at least 50 characters goes back
 * to the caller under the "content" key. Backing out with text entered shows a warning dialog
 * first instead of closing.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

/*
*
* 功能描述 店铺简介
*
*/
public class AddIntroductionActivity extends BaseActivity {
    /**
     * The hint shows MAX_LENGTH minus the current length; for example, 30 preloaded characters
     * show 140 - 30 = 110.
     */
    private static final int MAX_LENGTH = 140;
    /**
     * Submit rejects shorter text: 49 characters toast a warning, while 50 are accepted.
     */
    private static final int MIN_LENGTH = 50;
    @Bind(R.id.txt_top_text)
    protected TextView submitTxt; //完成
    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt; //标题名称
    @Bind(R.id.settled_introduction_content)
    protected EditText content; // 内容
    @Bind(R.id.settled_introduction_sum)
    protected TextView num; //提示数字

    private String introduction; //传递的简介
    int counter = 0;

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.txt_title_introduction));
        submitTxt.setText(R.string.btn_submit);
        num.setText(String.format(getString(R.string.txt_add_introduction_words), MAX_LENGTH));
        // Preloaded text also enables the submit button; with no text the hint stays at the full
        // 140.
        if (!TextUtils.isEmpty(introduction)) {
            content.setText(introduction);
            num.setText(String.format(getString(R.string.txt_add_introduction_words), MAX_LENGTH - introduction.length()));
            submitTxt.setEnabled(true);
        }

        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.requestFocus();

        // The watcher is added after the preload, so the setText call above does not trigger it.
        content.addTextChangedListener(new AddIntroductionTextWatcher(this));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The null check lets the screen start without extras; introduction then stays null, which
        // the isEmpty check in initViewsAndEvents treats as nothing to preload.
        if (extras != null && extras.containsKey("SettledAddIntroduction")) {
            introduction = extras.getString("SettledAddIntroduction");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settled_add_introduction;
    }

    @OnClick(R.id.img_top_img)
    protected void toFinish(View v) {
        // Rapid double taps are ignored. An empty editor closes at once; otherwise a
        // cancel/confirm warning handled by AddIntroductionDialogListener is shown instead of
        // closing.
        if (!CommonUtils.isFastDoubleClick()) {
            if (TextUtils.isEmpty(content.getText())) {
                finish();
            } else {
                SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, false);
                selectAlertDialog.setCancelTxt("取消").setSelectTxt("确定")
                        .setInfoTxtString(getString(R.string.txt_waring_add_introduction))
                        .setDialogInterface(new AddIntroductionDialogListener(this));
                selectAlertDialog.show();
            }
        }
    }

    @OnClick(R.id.txt_top_text)
    protected void toSubmit(View v) {
        String tempString = content.getText().toString();
        // Empty text gets a prompt, text under MIN_LENGTH gets the minimum notice, and anything
        // else is returned to the caller.
        if (CommonUtils.isEmpty(tempString)) {
            ToastUtils.showToast("请输入简介");
        } else if (tempString.length() < MIN_LENGTH) {
            ToastUtils.showToast("最少输入50个字");
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", tempString);
            // -1 equals Activity.RESULT_OK, so the caller sees success and reads the text from the
            // "content" extra.
            setResult(-1, intent);
            this.finish();
        }
    }
}
