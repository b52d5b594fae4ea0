/*
 * Live character counter for the introduction text. After every edit it stores the text length on
 * the activity, shows the characters remaining out of 140 in the activity's num view, and enables
 * the submit view only while the text fits.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.text.Editable;
import android.text.TextWatcher;

import com.dordelio.teaworm.R;

class AddIntroductionTextWatcher implements TextWatcher {
  final AddIntroductionActivity activity;

  AddIntroductionTextWatcher(AddIntroductionActivity target) {
    this.activity = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // counter is written before the subtraction below, so the activity's field always holds the
    // latest length.
    this.activity.counter = s.length();
    // remaining characters out of 140
    int num = 140 - this.activity.counter;
    // Zero remaining still counts as fitting: at exactly 140 characters num is 0, and the normal
    // text and color are shown with submit enabled.
    if (num >= 0) {
      this.activity.num.setText(String.format(this.activity.getString(R.string.txt_add_introduction_words), new Object[]{Integer.valueOf(num)}));
      this.activity.num.setTextColor(this.activity.getResources().getColor(R.color.user_comment_color));
      this.activity.submitTxt.setEnabled(true);
    } else if (num > 90) {
      this.activity.num.setText(String.format(this.activity.getString(R.string.txt_add_introduction_words), new Object[]{Integer.valueOf(num)}));
      this.activity.num.setTextColor(this.activity.getResources().getColor(R.color.user_comment_color));
      this.activity.submitTxt.setEnabled(false);
    } else {
      // Past the limit num is negative, so Math.abs gives the excess: 145 characters gives num -5,
      // which shows as 5 in the over-limit string, in red, with submit disabled.
      this.activity.num.setText(String.format(this.activity.getString(R.string.txt_add_introduction_out), new Object[]{Integer.valueOf(Math.abs(num))}));
      this.activity.num.setTextColor(this.activity.getResources().getColor(R.color.holo_red));
      this.activity.submitTxt.setEnabled(false);
    }
  }
}
