/*
 * Turns the certification request result into a Message for the activity's handler, so the screen
 * is updated on the handler's thread rather than the callback's. Status 1 becomes what 0; any
 * other status, and any request error, becomes what 1 with the text in obj.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Message;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class PersonalCertificationUploadCallback implements RequestCallback {
  final PersonalCertificationUploadThread uploadThread;

  PersonalCertificationUploadCallback(PersonalCertificationUploadThread uploadThread) {
    this.uploadThread = uploadThread;
  }

  @Override
  public void onResult(int status, String msg, String body, JSONObject data) {
    Message message = uploadThread.activity.handler.obtainMessage();
    // Only status 1 counts as success; for example status 0 with msg "x" posts what 1 with obj
    // "x".
    if (status == 1) {
      message.what = 0;
    } else {
      message.what = 1;
      message.obj = msg;
    }
    uploadThread.activity.handler.sendMessage(message);
  }

  @Override
  public void onError(ApiClient.ErrorType error, String errorMsg) {
    Message message = uploadThread.activity.handler.obtainMessage();
    message.what = 1;
    message.obj = errorMsg;
    uploadThread.activity.handler.sendMessage(message);
  }
}
