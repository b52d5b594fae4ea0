/*
 * Screen where the user writes feedback of up to maxLength characters and submits it. After the
 * views are bound, initViewsAndEvents sets the title, creates the ApiClient and runs
 * onEditTextChange once, so the submit button starts disabled on an empty box; later text changes
 * rerun it. Submitting shows a loading dialog and then runs OpinionSubmitTask on a new thread.
 * OpinionHandler is built with this activity when the instance is constructed.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

public class OpinionActivity extends BaseActivity {
    @Bind(R.id.text_title)
    protected TextView topTitleTxt;
    @Bind(R.id.edt_opinion_write)
    protected EditText opinionWriteEdt;
    @Bind(R.id.txt_opinion_info)
    protected TextView opinionInfoTxt;
    @Bind(R.id.btn_opinion_submit)
    protected Button opinionSubmitBtn;

    ApiClient submitHelper;

    private int maxLength = 300;

    @Override
    protected void initViewsAndEvents() {

        topTitleTxt.setText(getResources().getText(R.string.opinion_title));

        submitHelper = new ApiClient();

        // Runs the text-change logic once by hand so the button state matches the initial empty
        // box before any typing.
        onEditTextChange();

    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view) {
        // Skipped when isFastDoubleClick reports a rapid repeat, so a double tap does not call
        // finish twice.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @OnClick(R.id.btn_opinion_submit)
    protected void toSubmitOpinion(View view) {
        // The same guard keeps a quick second tap from opening another dialog and starting a
        // second submission thread.
        if (!CommonUtils.isFastDoubleClick()) {
            showDialogLoading("提交中，请稍后……", false);
            submitOpinion();
        }

    }

    Handler handler = new OpinionHandler(this);

    private void submitOpinion() {
        // Each call starts a fresh thread and keeps no reference to it.
        new Thread(new OpinionSubmitTask(this)).start();
    }

    @OnTextChanged(R.id.edt_opinion_write)
    protected void onEditTextChange() {
        // Counts characters of the current text. For example, 120 characters gives remain = 300 -
        // 120 = 180.
        int editLength = opinionWriteEdt.getText().toString().length();
        int remain = maxLength - editLength;
        // Only non-empty text updates the remaining-count label and its color and enables the
        // button. Empty text only disables the button.
        if (editLength > 0) {
            opinionInfoTxt.setText("还可以输入" + remain + "个字");
            opinionInfoTxt.setTextColor(getResources().getColor(R.color.user_comment_color));
            opinionSubmitBtn.setEnabled(true);
        } else {
            opinionSubmitBtn.setEnabled(false);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_opinion;
    }

    // 点击指定区域外的editText，隐藏输入框
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on touch-down. The event still goes to super on every path, so views receive
        // it as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ToastUtils.isShouldHideInput(v, event)) {

                ToastUtils.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_opinion_top);
    }
}
