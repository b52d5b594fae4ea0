/*
 * Starts a refresh on the teahouse fragment's refresh layout when it is run.
 */
package com.dordelio.teaworm.ui.fragment;

class TeahouseRefreshRunnable implements Runnable {
    final TeahouseFragment fragment;

    TeahouseRefreshRunnable(TeahouseFragment teahouseFragment) {
        fragment = teahouseFragment;
    }

    @Override
    public void run() {
        fragment.bga.beginRefreshing();
    }
}
