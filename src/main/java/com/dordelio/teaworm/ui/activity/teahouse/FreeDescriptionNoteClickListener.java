/*
 * Calls the free-description activity's onNoteClick without the view; because the debouncing base
 * class filters quick repeat taps, a double tap runs the note action once.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeDescriptionNoteClickListener extends DebouncingOnClickListener {

    final FreeDescriptionActivity$$ViewBinder binder;

    final FreeDescriptionActivity activity;

    FreeDescriptionNoteClickListener(FreeDescriptionActivity$$ViewBinder binder, FreeDescriptionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onNoteClick();
    }
}
