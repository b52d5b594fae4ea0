/*
 * Passes clicks on the bound back button to TeaClassroomActivity.toFinish with the clicked view.
 * The debouncing base class filters repeated taps.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//返回按钮点击 监听
class TeaClassroomFinishClickListener extends DebouncingOnClickListener {
    final TeaClassroomActivity$$ViewBinder binder;
    final TeaClassroomActivity activity;

    TeaClassroomFinishClickListener(TeaClassroomActivity$$ViewBinder binder, TeaClassroomActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
