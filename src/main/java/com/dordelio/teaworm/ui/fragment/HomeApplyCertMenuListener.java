/*
 * When its release hook runs, opens the certification application screen from the home fragment,
 * with no extras.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.personal.ApplyCertificationActivity;

class HomeApplyCertMenuListener extends BaseLifecycleListener {
    final HomeFragment fragment;

    HomeApplyCertMenuListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void release() {
        fragment.readyGo(ApplyCertificationActivity.class);
    }
}
