/*
 * A confirm listener bound to the house-detail activity whose onConfirm and onCancel have empty
 * bodies, so either answer leaves the screen as it is.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.listener.ConfirmListener;

class HouseDetailEmptyListener implements ConfirmListener {

    final HouseDetailActivity activity;

    HouseDetailEmptyListener(HouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
