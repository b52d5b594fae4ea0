/*
 * Forwards a debounced click to AddIntroductionActivity.toSubmit with the clicked view. The
 * ButterKnife DebouncingOnClickListener base calls doClick and suppresses rapid repeat clicks.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddIntroductionClickListener extends DebouncingOnClickListener {
  final AddIntroductionActivity$$ViewBinder viewBinder;
  final AddIntroductionActivity activity;

  AddIntroductionClickListener(AddIntroductionActivity$$ViewBinder viewBinder, AddIntroductionActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toSubmit(view);
  }
}
