/*
 * Ends name editing on the basic-info activity when the keyboard's done or next action is pressed.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.KeyEvent;
import android.widget.TextView;

class BasicInfoEditorActionListener implements TextView.OnEditorActionListener {
    final BasicInfoActivity activity;

    BasicInfoEditorActionListener(BasicInfoActivity target) {
        this.activity = target;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
        if (i == 6 || i == 5) {
            this.activity.setNameEditing(false);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
