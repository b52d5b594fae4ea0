/*
 * Runs on a worker thread: Base64-encodes the images at the activity's status and position paths,
 * packs them with the token and the explanation text into one JSON body, and sends it to the
 * certification endpoint. The reply reaches PersonalCertificationUploadCallback, which posts to
 * the activity's handler.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传线程
 */
class PersonalCertificationUploadThread extends Thread {
  final PersonalCertificationActivity activity;

  PersonalCertificationUploadThread(PersonalCertificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    String statusbases = FileUtil.getPicBase64(activity.statusImgPath);
    String addressbases = FileUtil.getPicBase64(activity.positionImgPath);
    JSONObject data = new JSONObject();
    try {
      data.put("token", TeawormApplication.getInstance().getToken());
      data.put("certInfo", activity.explainText);
      data.put("idInfo", statusbases);
      data.put("posiInfo", addressbases);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RequestCallback callback = new PersonalCertificationUploadCallback(this);
    // The callback gets this thread so it can reach the activity's handler.
    activity.helper.sendJsonWithCallback(ApiConfig.publishCertificationPath, data,
        callback);
  }
}
