/*
 * A Runnable that starts a refresh on the home fragment's refresh layout when it runs.
 */
package com.dordelio.teaworm.ui.fragment;

class HomeRefreshStarter implements Runnable {
    final HomeFragment fragment;

    HomeRefreshStarter(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void run() {
        fragment.bga.beginRefreshing();
    }
}
