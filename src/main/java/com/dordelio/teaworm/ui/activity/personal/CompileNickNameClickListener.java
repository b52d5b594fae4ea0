/*
 * Forwards a click on the nickname row to CompileUserActivity.toNickName, and the debouncing base
 * class ignores clicks that arrive in quick succession.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompileNickNameClickListener extends DebouncingOnClickListener {
  final CompileUserActivity$$ViewBinder binder;
  final CompileUserActivity activity;

  CompileNickNameClickListener(CompileUserActivity$$ViewBinder binder, CompileUserActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toNickName(view);
  }
}
