/*
 * Passes clicks on the bound back button to TeaMsgActivity.toFinish with the clicked view. The
 * debouncing base class filters repeated taps.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//返回按钮点击 监听
class TeaMsgFinishClickListener extends DebouncingOnClickListener {
    final TeaMsgActivity$$ViewBinder binder;
    final TeaMsgActivity activity;

    TeaMsgFinishClickListener(TeaMsgActivity$$ViewBinder binder, TeaMsgActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
