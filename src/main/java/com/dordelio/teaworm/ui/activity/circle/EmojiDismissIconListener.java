/*
 * When the emoji popup is dismissed, sets emojiButton back to the expression icon;
 * EmojiShownIconListener swaps it to the keyboard icon when the popup shows.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupDismissListener;

class EmojiDismissIconListener implements OnEmojiPopupDismissListener{
    final AddCommentActivity activity;

    EmojiDismissIconListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiPopupDismiss() {
        activity.emojiButton.setImageResource(R.mipmap.ic_expression);
    }
}
