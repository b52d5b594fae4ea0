/*
 * Handles the result of a login started from the conversation screen. Both outcomes dismiss the
 * loading dialog and finish the conversation activity. On success, MainActivity is opened with the
 * conversation's type and target id as extras. On failure, an error toast is shown.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.content.Intent;

import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.utils.ToastUtils;

class ConversationModelCallback implements LoginModel.LoginListener {
  final ConversationActivity activity;

  ConversationModelCallback(ConversationActivity activity) {
    this.activity = activity;
  }

  /**
   * 登录成功
   */
  @Override
  public void onLoginSuccess() {
    activity.showDiadlogDismiss();
    Intent intent = new Intent();
    intent.setClass(activity, MainActivity.class);
    // The conversation type travels as its toString() text, so a reader of PUSH_CONVERSATIONTYPE
    // receives a String. The target id is passed unchanged.
    intent.putExtra("PUSH_CONVERSATIONTYPE", activity.conversationType.toString());
    intent.putExtra("PUSH_TARGETID", activity.targetId);
    activity.startActivity(intent);
    activity.finish();
  }

  /**
   * 登录失败
   */
  @Override
  public void onLoginFailed() {
    activity.showDiadlogDismiss();
    ToastUtils.showToast("显示错误");
    activity.finish();
  }
}
