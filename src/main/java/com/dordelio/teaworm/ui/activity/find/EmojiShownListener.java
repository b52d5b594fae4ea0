/*
 * When the emoji popup opens, sets the emoji button image to ic_keyboard; EmojiDismissListener
 * restores ic_expression, so the icon follows the popup state.
 */
package com.dordelio.teaworm.ui.activity.find;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupShownListener;

class EmojiShownListener implements OnEmojiPopupShownListener {
  final FindAddCommentActivity activity;

  EmojiShownListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEmojiPopupShown() {
    activity.emojiButton.setImageResource(R.mipmap.ic_keyboard);
  }
}
