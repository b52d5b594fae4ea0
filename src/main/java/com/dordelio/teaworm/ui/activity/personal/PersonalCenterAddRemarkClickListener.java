/*
 * Passes a debounced click on its bound view to PersonalCenterActivity.onAddRemark along with the
 * view. doClick runs only for clicks that the base class's debounce lets through.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterAddRemarkClickListener extends DebouncingOnClickListener {
    final PersonalCenterActivity$$ViewBinder binder;
    final PersonalCenterActivity activity;

    PersonalCenterAddRemarkClickListener(PersonalCenterActivity$$ViewBinder binder, PersonalCenterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAddRemark(view);
    }
}
