/*
 * Hands a debounced select tap to the photo-select activity through onSelectClick.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoSelectSelectClickListener extends DebouncingOnClickListener {
    final PhotoSelectActivity$$ViewBinder binder;
    final PhotoSelectActivity activity;

    PhotoSelectSelectClickListener(PhotoSelectActivity$$ViewBinder photoSelectActivity$$ViewBinder, PhotoSelectActivity photoSelectActivity) {
        binder = photoSelectActivity$$ViewBinder;
        activity = photoSelectActivity;
    }

    /**
     * The tapped view is forwarded unchanged, so one listener instance can serve any view bound to
     * it while the handler still receives the exact view clicked.
     */
    @Override
    public void doClick(View view) {
        activity.onSelectClick(view);
    }
}
