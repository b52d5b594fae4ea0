/*
 * Plain click listener that sends a tap to PictureScanActivity's onBackPressed, so the button acts
 * like the system back key.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

class PictureScanBackButtonListener implements View.OnClickListener {
    final PictureScanActivity pictureScanActivity;

    PictureScanBackButtonListener(PictureScanActivity activity) {
        pictureScanActivity = activity;
    }

    @Override
    public void onClick(View v) {
        pictureScanActivity.onBackPressed();
    }
}
