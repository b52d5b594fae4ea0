/*
 * Dialog callback for the add-introduction screen. Choosing the select option finishes the
 * activity, and the cancel callback runs no code here.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class AddIntroductionDialogListener implements SelectAlertDialog.IdialogClick {
  final AddIntroductionActivity activity;

  AddIntroductionDialogListener(AddIntroductionActivity target) {
    this.activity = target;
  }

  @Override
  public void onCacelClick() {
  }

  @Override
  public void onSelectClick() {
    this.activity.finish();
  }
}
