/*
 * Forwards a debounced tap on the photo preview's check control to
 * PhotoListScanActivity.onCheckClick, so a burst of rapid taps toggles the check only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoListScanCheckClickListener extends DebouncingOnClickListener {
    final PhotoListScanActivity$$ViewBinder binder;
    final PhotoListScanActivity activity;

    PhotoListScanCheckClickListener(PhotoListScanActivity$$ViewBinder photoListScanActivity$$ViewBinder, PhotoListScanActivity photoListScanActivity) {
        binder = photoListScanActivity$$ViewBinder;
        activity = photoListScanActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCheckClick();
    }
}
