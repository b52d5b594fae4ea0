/*
 * Shows emojiLayout whenever the soft keyboard opens; the reported keyboard height is ignored, and
 * KeyboardCloseListener hides the layout again.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardOpenListener;

class KeyboardOpenListener implements OnSoftKeyboardOpenListener {
  final FindAddCommentActivity activity;

  KeyboardOpenListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onKeyboardOpen(int keyBoardHeight) {
    activity.emojiLayout.setVisibility(View.VISIBLE);
  }
}
