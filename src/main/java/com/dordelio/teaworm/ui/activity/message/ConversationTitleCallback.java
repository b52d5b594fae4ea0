/*
 * Sets the conversation screen's title from the loaded user info of the chat partner.
 */
package com.dordelio.teaworm.ui.activity.message;

import com.dordelio.teaworm.RongUserInfo;

import io.rong.imlib.model.UserInfo;

class ConversationTitleCallback implements RongUserInfo.UserInfoCallback {
  final ConversationActivity activity;

  ConversationTitleCallback(ConversationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUserInfoLoaded(UserInfo info) {
    // A null result gets the plain chat title. Otherwise the name is wrapped, so a user named Ann
    // gives "与 Ann 的聊天".
    if(info==null){
      activity.titleText.setText("聊天");
    }else{
      activity.titleText.setText("与 "+info.getName()+" 的聊天");
    }
  }
}
