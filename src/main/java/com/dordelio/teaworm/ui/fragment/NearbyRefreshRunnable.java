/*
 * Starts a refresh on the nearby fragment's refresh layout when it is run.
 */
package com.dordelio.teaworm.ui.fragment;

class NearbyRefreshRunnable implements Runnable {
    final NearbyFragment fragment;

    NearbyRefreshRunnable(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void run() {
        fragment.mBga.beginRefreshing();
    }
}
