/*
 * Sets AddTalk2Activity's emoji button to the keyboard icon when the emoji popup opens.
 * EmojiDismissListener restores the expression icon when the popup is dismissed.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupShownListener;

class EmojiShownListener implements OnEmojiPopupShownListener {
  final AddTalk2Activity activity;

  EmojiShownListener(AddTalk2Activity addTalk2Activity) {
    activity = addTalk2Activity;
  }

  @Override public void onEmojiPopupShown() {
    activity.emojiButton.setImageResource(R.mipmap.ic_keyboard);
  }
}
