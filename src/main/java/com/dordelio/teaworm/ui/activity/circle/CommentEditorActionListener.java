/*
 * Submits a comment from the keyboard: a Send action or an Enter key press calls the comment
 * activity's submit handler and marks the event as consumed.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CommentEditorActionListener implements TextView.OnEditorActionListener{
    final AddCommentActivity activity;

    CommentEditorActionListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Matching only ACTION_DOWN stops one Enter press from submitting twice, because hardware
        // keys also deliver ACTION_UP; event is null when an IME action fires.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.onSubmitClick();
            handled = true;
        }
        // Returning false lets any other action fall through to default handling.
        return handled;
    }
}
