/*
 * On click, sets AddTalk2Activity's shouldFinishOnBack to false before opening the photo selector.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

class AddTalkToggleClickListener implements View.OnClickListener {
    final AddTalk2Activity activity;

    AddTalkToggleClickListener(AddTalk2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shouldFinishOnBack = false;
        activity.openPhotoSelector();
    }
}
