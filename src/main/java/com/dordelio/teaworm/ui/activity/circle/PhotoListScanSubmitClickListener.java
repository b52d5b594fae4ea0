/*
 * Forwards a debounced tap on the photo preview's submit control to
 * PhotoListScanActivity.onSubmit, so a burst of rapid taps submits only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoListScanSubmitClickListener extends DebouncingOnClickListener {
    final PhotoListScanActivity$$ViewBinder binder;
    final PhotoListScanActivity activity;

    PhotoListScanSubmitClickListener(PhotoListScanActivity$$ViewBinder photoListScanActivity$$ViewBinder, PhotoListScanActivity photoListScanActivity) {
        binder = photoListScanActivity$$ViewBinder;
        activity = photoListScanActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmit();
    }
}
