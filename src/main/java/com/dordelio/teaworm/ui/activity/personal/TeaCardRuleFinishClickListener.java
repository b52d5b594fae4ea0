/*
 * Routes a debounced click on the tea card rule screen to TeaCardRuleActivity.toFinish with the
 * clicked view, so repeat taps in quick succession call it once.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeaCardRuleFinishClickListener extends DebouncingOnClickListener {
  final TeaCardRuleActivity$$ViewBinder binder;
  final TeaCardRuleActivity activity;

  TeaCardRuleFinishClickListener(TeaCardRuleActivity$$ViewBinder binder,
      TeaCardRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toFinish(view);
  }
}
