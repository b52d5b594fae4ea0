/*
 * Forwards a debounced tap on the photo preview's back control to
 * PhotoListScanActivity.onBackClick, so a burst of rapid taps reaches the activity only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoListScanBackClickListener extends DebouncingOnClickListener {
    final PhotoListScanActivity$$ViewBinder binder;
    final PhotoListScanActivity activity;

    PhotoListScanBackClickListener(PhotoListScanActivity$$ViewBinder photoListScanActivity$$ViewBinder, PhotoListScanActivity photoListScanActivity) {
        binder = photoListScanActivity$$ViewBinder;
        activity = photoListScanActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
