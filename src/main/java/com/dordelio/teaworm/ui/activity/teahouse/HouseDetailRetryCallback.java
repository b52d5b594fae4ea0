/*
 * A callback whose release shows the activity's call dialog; the action handler creates one on
 * each onResume and passes it to the login check.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class HouseDetailRetryCallback extends BaseLifecycleListener {

    final HouseDetailActionHandler owner;

    HouseDetailRetryCallback(HouseDetailActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        owner.activity.showCallDialog();
    }
}
