package com.dordelio.teaworm.ui.fragment;

class HotDelayedRefreshTask implements Runnable {
    final CircleHotFragment fragment;

    HotDelayedRefreshTask(CircleHotFragment circleHotFragment) {
        fragment = circleHotFragment;
    }

    @Override
    public void run() {
        fragment.bga.beginRefreshing();
    }
}
