/*
 * When the emoji popup closes, swaps the emoji button image back to ic_expression, undoing what
 * EmojiShownListener sets when the popup opens.
 */
package com.dordelio.teaworm.ui.activity.find;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupDismissListener;

class EmojiDismissListener implements OnEmojiPopupDismissListener {
  final FindAddCommentActivity activity;

  EmojiDismissListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEmojiPopupDismiss() {
    activity.emojiButton.setImageResource(R.mipmap.ic_expression);
  }
}
