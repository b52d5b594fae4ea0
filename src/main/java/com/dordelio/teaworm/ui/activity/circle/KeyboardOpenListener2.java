/*
 * Shows emojiLayout when the soft keyboard opens in AddCommentActivity, ignoring the reported
 * height; CommentKeyboardCloseListener hides it again when the keyboard closes.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardOpenListener;

class KeyboardOpenListener2 implements OnSoftKeyboardOpenListener {
    final AddCommentActivity activity;

    KeyboardOpenListener2(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardOpen(int keyboardHeight) {
        activity.emojiLayout.setVisibility(View.VISIBLE);
    }
}
