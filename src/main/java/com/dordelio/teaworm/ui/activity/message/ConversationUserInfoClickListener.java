/*
 * On a tap, asks the shared RongUserInfo instance for the user info of the conversation's target
 * id. The result goes to a ConversationUserInfoCallback built around this listener.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import com.dordelio.teaworm.RongUserInfo;

class ConversationUserInfoClickListener implements View.OnClickListener {
  final ConversationActivity activity;

  ConversationUserInfoClickListener(ConversationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    RongUserInfo.getInstance().getUserInfo(activity.targetId, new ConversationUserInfoCallback(this) );
  }
}
