/*
 * Toggles AddCommentActivity's emoji popup open or closed each time the attached view is clicked.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

class AddCommentEmojiToggleListener implements View.OnClickListener{
    final AddCommentActivity activity;

    AddCommentEmojiToggleListener(AddCommentActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        activity.emojiPopup.toggle();
    }
}
