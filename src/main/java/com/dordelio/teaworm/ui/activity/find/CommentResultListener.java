/*
 * Reports the outcome of the comment-publish request sent by FindAddCommentActivity: it clears the
 * loading dialog, then, when status is 1, toasts success, finishes the screen and posts the
 * added-comment event; otherwise it toasts the server or error message.
 */
package com.dordelio.teaworm.ui.activity.find;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class CommentResultListener implements RequestCallback {
  final FindAddCommentActivity activity;

  CommentResultListener(FindAddCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(int status, String msg, String resultCode, JSONObject resultData) {
    // Skips all UI work once the screen is finishing, because the reply can arrive after the user
    // has left.
    if(!activity.isFinishing()){
      activity.showDiadlogDismiss();
      if(status==1){
        ToastUtils.showToast("评论成功!");
        activity.finish();
        activity.notifyCommentAdded();
      }else{
        ToastUtils.showToast(msg);
      }
    }
  }

  @Override
  public void onError(ApiClient.ErrorType errorType, String errorMsg) {
    if(!activity.isFinishing()){
      activity.showDiadlogDismiss();
      ToastUtils.showToast(errorMsg);
    }
  }
}
