/*
 * Passes each tap on to the free-description activity's onCircleClick along with the tapped view;
 * the debouncing base class suppresses quick repeat taps, so only the first tap of a burst gets
 * through.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeDescriptionCircleClickListener extends DebouncingOnClickListener {

    final FreeDescriptionActivity$$ViewBinder binder;

    final FreeDescriptionActivity activity;

    FreeDescriptionCircleClickListener(FreeDescriptionActivity$$ViewBinder binder, FreeDescriptionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCircleClick(view);
    }
}
