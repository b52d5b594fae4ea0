/*
 * When the emoji popup is shown, sets emojiButton to the keyboard icon; EmojiDismissIconListener
 * restores the expression icon when the popup is dismissed.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupShownListener;

class EmojiShownIconListener implements OnEmojiPopupShownListener{
    final AddCommentActivity activity;

    EmojiShownIconListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiPopupShown() {
        activity.emojiButton.setImageResource(R.mipmap.ic_keyboard);
    }
}
