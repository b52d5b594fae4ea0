/*
 * Once user info loads, opens RemarkNameActivity for a result with request code 117, passing the
 * conversation's target id as "uid" and the loaded name as "uname".
 */
package com.dordelio.teaworm.ui.activity.message;

import android.os.Bundle;

import com.dordelio.teaworm.RongUserInfo;

import io.rong.imlib.model.UserInfo;

class ConversationUserInfoCallback implements RongUserInfo.UserInfoCallback {
  final ConversationUserInfoClickListener parent;

  ConversationUserInfoCallback(ConversationUserInfoClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onUserInfoLoaded(UserInfo info) {
    Bundle b=new Bundle();
    b.putString("uid", parent.activity.targetId);
    // A null info still opens the screen, but with an empty name.
    b.putString("uname",info != null ? info.getName() : "");
    parent.activity.readyGoForResult(RemarkNameActivity.class, 117, b);
  }
}
