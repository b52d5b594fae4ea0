package com.dordelio.teaworm.listener;

import android.view.View;

import com.dordelio.teaworm.entity.UserInfoObject;

/**
 * Handles avatar, user and follow clicks; only onUserClick carries the UserInfoObject.
 */
public interface UserActionListener {
    void onAvatarClick(View v);

    void onUserClick(View v, UserInfoObject user);

    void onFollowClick(View v);
}
