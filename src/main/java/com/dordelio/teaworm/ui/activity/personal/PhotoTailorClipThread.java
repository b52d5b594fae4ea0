/*
 * Clips the bitmap from the activity's clip layout on a worker thread, saves it under the photo's
 * original path, and sends the saved path to the activity's handler as the "result_path" extra of
 * an Intent.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.dordelio.teaworm.library.utils.FileUtil;

import java.io.IOException;

class PhotoTailorClipThread extends Thread {
  final PhotoTailorActivity activity;

  PhotoTailorClipThread(PhotoTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    Bitmap bitmap = activity.clipLayout.clip();
    // Stays empty when photo is null or saving throws an IOException, and is sent on unchanged.
    String path = "";
    try {
      if (activity.photo != null) {
        path = FileUtil.saveBitmap(activity.photo.getOriginalPath(), bitmap, activity.mContext, false);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    Intent intent = new Intent();
    intent.putExtra("result_path", path);
    Message message = activity.handler.obtainMessage();
    message.obj = intent;
    try {
      // Delays the result by 700 ms before posting it; an interrupt only cuts the wait short.
      Thread.sleep(700);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    activity.handler.sendMessage(message);
  }
}
