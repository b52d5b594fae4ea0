/*
 * A Runnable that starts a refresh on the community fragment's refresh layout when it runs.
 */
package com.dordelio.teaworm.ui.fragment;

class CommunityRefreshStarter implements Runnable {
    final CommunityTabFragment fragment;

    CommunityRefreshStarter(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void run() {
        fragment.mBga.beginRefreshing();
    }
}
