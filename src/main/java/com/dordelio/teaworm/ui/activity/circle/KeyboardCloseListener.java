/*
 * When the soft keyboard closes, dismisses AddTalk2Activity's emoji popup and takes its emoji
 * layout out of the layout, mirroring KeyboardOpenListener.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardCloseListener;

class KeyboardCloseListener implements OnSoftKeyboardCloseListener {
  final AddTalk2Activity activity;

  KeyboardCloseListener(AddTalk2Activity addTalk2Activity) {
    activity = addTalk2Activity;
  }

  @Override public void onKeyboardClose() {
    activity.emojiPopup.dismiss();
    activity.emojiLayout.setVisibility(View.GONE);
  }
}
