/*
 * Shows AddTalk2Activity's emoji layout as soon as the soft keyboard opens, whatever keyboard
 * height is reported.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardOpenListener;

class KeyboardOpenListener implements OnSoftKeyboardOpenListener {
  final AddTalk2Activity activity;

  KeyboardOpenListener(AddTalk2Activity addTalk2Activity) {
    activity = addTalk2Activity;
  }

  @Override public void onKeyboardOpen(int keyBoardHeight) {
    activity.emojiLayout.setVisibility(View.VISIBLE);
  }
}
