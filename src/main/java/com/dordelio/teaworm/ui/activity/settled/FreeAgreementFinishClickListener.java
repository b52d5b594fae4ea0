/*
 * Forwards a debounced click to FreeAgreementActivity.toFinish with the clicked view. The
 * DebouncingOnClickListener base invokes doClick and suppresses rapid repeat clicks.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeAgreementFinishClickListener extends DebouncingOnClickListener {
  final FreeAgreementActivity$$ViewBinder viewBinder;
  final FreeAgreementActivity activity;

  FreeAgreementFinishClickListener(FreeAgreementActivity$$ViewBinder viewBinder, FreeAgreementActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toFinish(view);
  }
}
