/*
 * Handles the dialog offered for a tea house's phone number: selecting dials houseDetail's
 * telephone through ToastUtils.callPhone, and cancelling does nothing.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class HouseTelDialogListener implements SelectAlertDialog.IdialogClick {
  final HouseDetailActivity activity;

  HouseTelDialogListener(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCacelClick() {
  }

  @Override
  public void onSelectClick() {
    // Precondition: houseDetail must be non-null when this runs.
    ToastUtils.callPhone(activity, activity.houseDetail.getTel());
  }
}
