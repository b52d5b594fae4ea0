/*
 * Ends the crop screen with RESULT_OK, returning the Intent that PhotoTailorClipThread built,
 * after dismissing the progress dialog.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PhotoTailorResultHandler extends Handler {
  final PhotoTailorActivity activity;

  PhotoTailorResultHandler(PhotoTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.showDiadlogDismiss();
    // obj has to be an Intent; a message with any other obj type fails this cast.
    Intent intent = (Intent) msg.obj;
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
