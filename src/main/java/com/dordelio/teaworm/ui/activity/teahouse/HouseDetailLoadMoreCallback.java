/*
 * A callback whose release asks the presenter to collect the house, but only after the house
 * detail has loaded; before that, release does nothing.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class HouseDetailLoadMoreCallback extends BaseLifecycleListener {

    final HouseDetailActivity activity;

    HouseDetailLoadMoreCallback(HouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.houseDetail != null) {
            activity.presenter.collect();
        }
    }
}
