/*
 * Forwards a click to TeaCardListActivity.toTeaRule with the clicked view; the
 * DebouncingOnClickListener base lets only the first tap of a rapid burst through.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeaCardListRuleClickListener extends DebouncingOnClickListener {
  final TeaCardListActivity$$ViewBinder binder;
  final TeaCardListActivity activity;

  TeaCardListRuleClickListener(TeaCardListActivity$$ViewBinder binder,
      TeaCardListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toTeaRule(view);
  }
}
