/*
 * Swaps AddTalk2Activity's emoji button back to the expression icon whenever the emoji popup
 * closes. EmojiShownListener sets the keyboard icon when the popup opens.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupDismissListener;

class EmojiDismissListener implements OnEmojiPopupDismissListener {
  final AddTalk2Activity activity;

  EmojiDismissListener(AddTalk2Activity addTalk2Activity) {
    activity = addTalk2Activity;
  }

  @Override public void onEmojiPopupDismiss() {
    activity.emojiButton.setImageResource(R.mipmap.ic_expression);
  }
}
