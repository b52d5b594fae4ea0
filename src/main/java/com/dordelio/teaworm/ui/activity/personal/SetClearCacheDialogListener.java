/*
 * Answers the clear-cache confirmation dialog. Dismissing it does nothing. Confirming wipes all
 * cache through DataClearManager, using the settings activity as the context, and then shows a
 * toast.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.utils.DataClearManager;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class SetClearCacheDialogListener implements SelectAlertDialog.IdialogClick {
  final SetActivity activity;

  SetClearCacheDialogListener(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCacelClick() {

  }

  @Override
  public void onSelectClick() {
    DataClearManager.clearAllCache(activity);
    ToastUtils.showToast("\u7f13\u5b58\u5df2\u7ecf\u6e05\u7406!");
  }
}
