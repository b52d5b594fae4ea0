/*
 * Receives the result of the request that saves a remark name. Both paths first dismiss the
 * loading dialog. A code of 1 then reloads the focused user's info through RongUserInfo, handing
 * this callback to a RemarkNameUserInfoCallback. An error shows a retry toast instead.
 */
package com.dordelio.teaworm.ui.activity.message;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class RemarkNameUpdateCallback implements RequestCallback {
  final RemarkNameActivity activity;
  final String remarkName;

  RemarkNameUpdateCallback(RemarkNameActivity activity, String remarkName) {
    this.activity = activity;
    this.remarkName = remarkName;
  }

  @Override
  public void onResult(int code, String responseCode, String msg, JSONObject result) {
    activity.showDiadlogDismiss();
    // Any code other than 1, for example 0, ends here with the dialog closed, no toast and no
    // reload.
    if(code ==1){
      RongUserInfo.getInstance().getUserInfo(activity.focusUserId, new RemarkNameUserInfoCallback(this));
    }
  }

  @Override
  public void onError(ApiClient.ErrorType errorType, String msg) {
    activity.showDiadlogDismiss();
    ToastUtils.showToast("修改错误，请重试!");
  }
}
