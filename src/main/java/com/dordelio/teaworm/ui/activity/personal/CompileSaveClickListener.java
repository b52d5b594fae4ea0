/*
 * Forwards a click on the save button to CompileUserActivity.toSave, and the debouncing base class
 * drops clicks that follow too quickly.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompileSaveClickListener extends DebouncingOnClickListener {
  final CompileUserActivity$$ViewBinder binder;
  final CompileUserActivity activity;

  CompileSaveClickListener(CompileUserActivity$$ViewBinder binder, CompileUserActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toSave(view);
  }
}
