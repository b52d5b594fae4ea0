/*
 * A callback whose release opens FreeDescriptionActivity through the owning handler's activity;
 * the handler passes it to the login check it starts in onStart.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class FreeDescriptionOpenCallback extends BaseLifecycleListener {

    final HouseDetailActionHandler owner;

    FreeDescriptionOpenCallback(HouseDetailActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        owner.activity.readyGo(FreeDescriptionActivity.class);
    }
}
