/*
 * When its release hook runs, opens the tea card list from the home fragment, with no extras.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.personal.TeaCardListActivity;

class HomeTeaCardMenuListener extends BaseLifecycleListener {
    final HomeFragment fragment;

    HomeTeaCardMenuListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void release() {
        fragment.readyGo(TeaCardListActivity.class);
    }
}
