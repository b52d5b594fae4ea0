/*
 * Completes logout once the server replies. onResult logs out of the RongIM client and any
 * third-party login, closes the settings screen, and posts event 37 and then event 10. onError
 * shows the error text and lets the user try again.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;

import org.json.JSONObject;

class SetLogoutCallback implements RequestCallback {
  final SetLogoutDialogListener dialogListener;

  SetLogoutCallback(SetLogoutDialogListener dialogListener) {
    this.dialogListener = dialogListener;
  }

  /**
   * status is not read, so every server reply, success or not, takes this path.
   */
  @Override
  public void onResult(int status, String msg, String body, JSONObject data) {
    // The RongIM logout is skipped when the instance or its client is null, and local logout still
    // continues.
    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
      RongIM.getInstance().getRongIMClient().logout();
    }
    ToastUtils.cancelThirdLogin(dialogListener.activity);
    ToastUtils.showToast("\u9000\u51fa\u767b\u5f55\u6210\u529f");
    dialogListener.activity.finish();
    EventBus.getDefault().post(new EventCenter<>(37));
    EventBus.getDefault().post(new EventCenter<>(10));
  }

  @Override
  public void onError(ApiClient.ErrorType error, String errorMsg) {
    ToastUtils.showToast(errorMsg);
    // Re-enables the button that SetLogoutDialogListener disabled so another attempt is possible;
    // this is skipped once the activity is finishing.
    if (!dialogListener.activity.isFinishing()) {
      dialogListener.activity.setCancelBtn.setEnabled(true);
    }
  }
}
