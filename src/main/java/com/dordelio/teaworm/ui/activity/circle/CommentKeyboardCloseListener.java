/*
 * When the soft keyboard closes, dismisses AddCommentActivity's emoji popup and hides emojiLayout
 * with GONE, undoing what KeyboardOpenListener2 shows on open.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardCloseListener;

class CommentKeyboardCloseListener implements OnSoftKeyboardCloseListener {
    final AddCommentActivity activity;

    CommentKeyboardCloseListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardClose() {
        activity.emojiPopup.dismiss();
        activity.emojiLayout.setVisibility(View.GONE);
    }
}
