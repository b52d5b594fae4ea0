/*
 * When its release hook runs, opens the message screen from the home fragment, with no extras.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.MessageActivity;

class HomeMessageMenuListener extends BaseLifecycleListener {
    final HomeFragment fragment;

    HomeMessageMenuListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void release() {
        fragment.readyGo(MessageActivity.class);
    }
}
