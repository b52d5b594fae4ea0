/*
 * Toggles the emoji popup when the emoji button is tapped; emojiPopup must already be built by
 * initEmojiPopup.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

class EmojiButtonClickListener implements View.OnClickListener {
  final FindAddCommentActivity activity;

  EmojiButtonClickListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.emojiPopup.toggle();
  }
}
