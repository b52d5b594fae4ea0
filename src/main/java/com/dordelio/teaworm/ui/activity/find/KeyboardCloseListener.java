/*
 * When the soft keyboard closes, dismisses the emoji popup and hides emojiLayout, which
 * KeyboardOpenListener shows again when the keyboard next opens.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardCloseListener;

class KeyboardCloseListener implements OnSoftKeyboardCloseListener {
  final FindAddCommentActivity activity;

  KeyboardCloseListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onKeyboardClose() {
    activity.emojiPopup.dismiss();
    activity.emojiLayout.setVisibility(View.GONE);
  }
}
