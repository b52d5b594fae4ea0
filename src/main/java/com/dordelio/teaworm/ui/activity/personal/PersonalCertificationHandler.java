/*
 * Handles the certification upload result on the thread of the Looper the handler was created on:
 * what 0 means success, closes the screen and posts event 27, and what 1 shows the error text
 * carried in obj.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

class PersonalCertificationHandler extends Handler {
  final PersonalCertificationActivity activity;

  PersonalCertificationHandler(PersonalCertificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Messages that arrive after the activity started finishing are dropped, so no dialog or toast
    // touches a closing screen.
    if (activity.isFinishing()) {
      return;
    }
    super.handleMessage(msg);
    switch (msg.what){
      case 0:
        activity.showDiadlogDismiss();
        ToastUtils.showToast("\u4fe1\u606f\u5df2\u7ecf\u4e0a\u4f20\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838!");
        EventBus.getDefault()
            .post(new EventCenter<>(27));
        activity.finish();
        break;
      case 1:
        activity.showDiadlogDismiss();
        // String concatenation turns a null obj into the text "null" instead of throwing.
        ToastUtils.showToast(msg.obj + "");
        break;
      default:
        break;
    }
  }
}
