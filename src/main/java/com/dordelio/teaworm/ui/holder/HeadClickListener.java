/*
 * Reports a click on a user's head image to a UserActionListener, passing the clicked view and the
 * user captured when the listener was built.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.UserActionListener;

class HeadClickListener extends OnNoDoubleClickListener {
    final UserInfoHolder holder;
    final UserActionListener listener;
    final UserInfoObject user;

    HeadClickListener(UserInfoHolder holder, UserActionListener listener, UserInfoObject user) {
        this.holder = holder;
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The user is fixed at construction, so a holder that is bound again must create a new
        // listener to report the new user.
        listener.onUserClick(v, user);
    }
}
