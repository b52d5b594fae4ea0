/*
 * Turns the keyboard's send action, or a hardware Enter press, in a text field into a call to the
 * activity's submit handler.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
  final FindAddCommentActivity activity;

  EditorActionListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    boolean handled = false;
    // The event is null for plain IME actions, so check it first; only ACTION_DOWN counts, so the
    // key-up of the same press doesn't submit twice.
    if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
        && event.getAction() == KeyEvent.ACTION_DOWN)) {
      activity.onSubmitClick();
      handled = true;
    }
    return handled;
  }
}
