/*
 * Forwards a click on the comment submit view to AddHouseCommentActivity.onSubmitClick, with the
 * debouncing base class ignoring further clicks until the main thread re-enables it.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddHouseCommentSubmitListener extends DebouncingOnClickListener {
  final AddHouseCommentActivity$$ViewBinder binder;

  final AddHouseCommentActivity activity;

  AddHouseCommentSubmitListener(AddHouseCommentActivity$$ViewBinder binder, AddHouseCommentActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSubmitClick();
  }
}
