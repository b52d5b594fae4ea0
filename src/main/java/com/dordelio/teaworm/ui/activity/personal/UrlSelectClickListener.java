/*
 * Routes a click to UrlSelectActivity.onClickListener with no arguments; the
 * DebouncingOnClickListener base collapses taps that arrive in quick succession into one call.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UrlSelectClickListener extends DebouncingOnClickListener {
  final UrlSelectActivity$$ViewBinder binder;
  final UrlSelectActivity activity;

  UrlSelectClickListener(UrlSelectActivity$$ViewBinder binder, UrlSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickListener();
  }
}
