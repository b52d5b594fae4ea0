/*
 * Sends each click that its no-double-click base class lets through to the user action listener's
 * onAvatarClick, passing the clicked view.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.UserActionListener;

class UserInfoFocusClickListener extends OnNoDoubleClickListener {
    final UserInfoHolder holder;
    final UserActionListener listener;

    UserInfoFocusClickListener(UserInfoHolder holder, UserActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        listener.onAvatarClick(v);
    }
}
