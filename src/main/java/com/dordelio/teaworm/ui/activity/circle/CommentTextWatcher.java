/*
 * Keeps AddCommentActivity's 140-character counter and submit button in step with the text after
 * each edit. Length comes from getEmojiTextLength rather than the raw character count.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

import com.dordelio.teaworm.R;

class CommentTextWatcher implements TextWatcher{
    final AddCommentActivity activity;

    CommentTextWatcher(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int currentLength = activity.addEdit.getEmojiTextLength();
        int num = 140 - currentLength;
        // Empty text only resets the counter to 140 and leaves the colour and submit state as they
        // were.
        if(currentLength == 0){
            activity.infoTxt.setText("还可以输入"+num+"个字");
            return;
        }
        // For example, 100 characters give num 40 and "还可以输入40个字" ("40 characters left") with
        // submit active. 150 characters give num -10 and "已经超出10个字" ("over by 10") in the warning
        // colour with submit inactive.
        if (num >= 0) {
            activity.infoTxt.setText("还可以输入"+num+"个字");
            activity.infoTxt.setTextColor(activity.getResources().getColor(R.color.user_comment_color));
            activity.submitBtn.setActivated(true);
        } else {
            activity.infoTxt.setText("已经超出"+Math.abs(num)+"个字");
            activity.infoTxt.setTextColor(activity.getResources().getColor(R.color.gplus_color_4));
            activity.submitBtn.setActivated(false);
        }
    }
}
