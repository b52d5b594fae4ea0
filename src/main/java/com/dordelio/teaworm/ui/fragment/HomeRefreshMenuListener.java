/*
 * When its release hook runs, calls initialized on the home fragment's bind presenter.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class HomeRefreshMenuListener extends BaseLifecycleListener {
    final HomeFragment fragment;

    HomeRefreshMenuListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void release() {
        fragment.bindPresenter.initialized();
    }
}
