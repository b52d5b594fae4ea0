/*
 * After the remark name is saved, applies it as the user's display name, refreshes RongUserInfo's
 * copy, returns it with result code 117, posts it on EventBus as event 31, then closes the
 * activity.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.content.Intent;

import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.library.eventbus.EventCenter;

import io.rong.imlib.model.UserInfo;

class RemarkNameUserInfoCallback implements RongUserInfo.UserInfoCallback {
  final RemarkNameUpdateCallback parent;

  RemarkNameUserInfoCallback(RemarkNameUpdateCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onUserInfoLoaded(UserInfo info) {
    if (info == null) {
      // With no loaded record, a new one is built from focusUserId with no portrait, so the remark
      // still propagates.
      info = new UserInfo(parent.activity.focusUserId, parent.remarkName, null);
    }
    info.setName(parent.remarkName);
    RongUserInfo.getInstance().refreshUserInfo(info);
    Intent data = new Intent();
    data.putExtra("userInfo", info);
    // The result must be set before finish() for the caller to receive it.
    parent.activity.setResult(117, data);
    de.greenrobot.event.EventBus.getDefault().post(new EventCenter<UserInfo>(31, info));
    parent.activity.finish();
  }
}
