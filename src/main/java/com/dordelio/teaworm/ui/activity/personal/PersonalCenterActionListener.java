/*
 * Reacts to user actions on the personal center screen. An avatar click toggles following behind a
 * login check, a follow click opens a private chat, and a user click shows that user's enlarged
 * avatar over a blurred background.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.net.Uri;
import android.view.View;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.listener.UserActionListener;
import com.dordelio.teaworm.utils.LoginThrottle;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class PersonalCenterActionListener implements UserActionListener {
    final PersonalCenterActivity activity;

    PersonalCenterActionListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarClick(View v) {
        // checkLogin receives a PersonalCenterDialogCallback, whose release() does the follow or
        // unfollow work.
        LoginThrottle.getInstance().checkLogin(activity, new PersonalCenterDialogCallback(this));
    }

    @Override
    public void onFollowClick(View v) {
        // The chat opens only when userInfo is loaded and its talkable flag is not "0". The chat
        // library's user info is refreshed first with this user's uid, nickname and avatar URI.
        if (activity.userInfo != null && (!activity.userInfo.getIsTalkable().equals("0"))) {
            RongUserInfo.getInstance().refreshUserInfo(new UserInfo(activity.userInfo.getUid(), activity.userInfo.getNickName(), Uri.parse(activity.userInfo.getHeadImg())));
            RongIM.getInstance().startPrivateChat(activity, activity.userInfo.getUid(), activity.userInfo.getNickName());
        }
    }

    @Override
    public void onUserClick(View view,UserInfoObject object) {
        // The blur view is made visible before the image loads, and the placeholder shows until
        // Glide finishes.
        activity.mBlurView.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(activity).load(object.getHeadImg()).placeholder(R.mipmap.def_community_headimg).into(activity.mBigView);
        activity.blurBackground();
    }
}
