/*
 * Receives each status message that UpdateChecker reports during an update check and shows it
 * unchanged as a toast.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.utils.UpdateChecker;

class SetToastCallback implements UpdateChecker.StatusListener {
  final SetActivity activity;

  SetToastCallback(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStatus(String msg) {
    ToastUtils.showToast(msg);
  }
}
