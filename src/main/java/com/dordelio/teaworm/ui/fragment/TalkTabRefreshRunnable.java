/*
 * Starts a refresh on the talk tab's refresh layout when it is run.
 */
package com.dordelio.teaworm.ui.fragment;

class TalkTabRefreshRunnable implements Runnable {
    final TalkTabFragment fragment;

    TalkTabRefreshRunnable(TalkTabFragment talkTabFragment) {
        fragment = talkTabFragment;
    }

    @Override
    public void run() {
        fragment.bga.beginRefreshing();
    }
}
