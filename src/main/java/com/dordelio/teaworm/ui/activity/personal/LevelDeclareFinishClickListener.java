/*
 * Passes clicks on the bound back button to LevelDeclareActivity.toFinish with the clicked view.
 * The debouncing base class filters repeated taps.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LevelDeclareFinishClickListener extends DebouncingOnClickListener {
    final LevelDeclareActivity$$ViewBinder binder;
    final LevelDeclareActivity activity;

    LevelDeclareFinishClickListener(LevelDeclareActivity$$ViewBinder binder, LevelDeclareActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
