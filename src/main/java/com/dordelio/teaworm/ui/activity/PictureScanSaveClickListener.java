/*
 * Debounced Butter Knife click handler for PictureScanActivity's save control; rapid repeat taps
 * are dropped before they reach onSaveImgClick.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PictureScanSaveClickListener extends DebouncingOnClickListener {
    final PictureScanActivity$$ViewBinder binder;
    final PictureScanActivity pictureScanActivity;

    PictureScanSaveClickListener(PictureScanActivity$$ViewBinder viewBinder, PictureScanActivity activity) {
        binder = viewBinder;
        pictureScanActivity = activity;
    }

    @Override
    public void doClick(View view) {
        pictureScanActivity.onSaveImgClick();
    }
}
