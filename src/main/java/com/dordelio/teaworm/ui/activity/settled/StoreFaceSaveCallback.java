/*
 * Handles the save result for the store-face step. On success it shows a toast, passes the settled
 * object under "Settled_Basic" to the certification data screen, and finishes.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.os.Bundle;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.utils.ToastUtils;

class StoreFaceSaveCallback implements ToggleCallback {
  final StoreFaceActivity activity;

  StoreFaceSaveCallback(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void onToggle(int responseCode, boolean isShow) {
    // Success needs both isShow and code 1; any other pair, such as isShow with code 0, shows the
    // failure toast and stays on this screen.
    if (isShow && responseCode == 1) {
      ToastUtils.showToast("保存成功");
      Bundle bundle = new Bundle();
      bundle.putParcelable("Settled_Basic", this.activity.settledObject);
      this.activity.readyGo(CertificationDataActivity.class, bundle);
      this.activity.finish();
    } else {
      ToastUtils.showToast("保存失败");
    }
    // showDiadlogDismiss runs on both paths, and on success it runs after finish.
    this.activity.showDiadlogDismiss();
  }
}
