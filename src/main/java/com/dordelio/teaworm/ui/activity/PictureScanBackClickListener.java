/*
 * Debounced Butter Knife click handler for PictureScanActivity; it calls the activity's own
 * onBackClick rather than onBackPressed, and repeat clicks are dropped.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PictureScanBackClickListener extends DebouncingOnClickListener {
    final PictureScanActivity$$ViewBinder binder;
    final PictureScanActivity pictureScanActivity;

    PictureScanBackClickListener(PictureScanActivity$$ViewBinder viewBinder, PictureScanActivity activity) {
        binder = viewBinder;
        pictureScanActivity = activity;
    }

    @Override
    public void doClick(View view) {
        pictureScanActivity.onBackClick();
    }
}
