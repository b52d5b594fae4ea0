/*
 * Closes the conversation screen when its back control is tapped. It hides the soft keyboard
 * first, using the window token of the activity's decor view.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import com.dordelio.teaworm.utils.ToastUtils;

class ConversationBackClickListener implements View.OnClickListener {
  final ConversationActivity activity;

  ConversationBackClickListener(ConversationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The decor view's token stands for the whole window, so the keyboard is hidden no matter
    // which view inside it has focus.
    ToastUtils.hideKeyboard(activity,activity.getWindow().getDecorView().getWindowToken());
    activity.finish();
  }
}
