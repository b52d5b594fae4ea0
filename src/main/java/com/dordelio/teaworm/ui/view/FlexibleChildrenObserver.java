/*
 * Rebuilds the flexible view group's children whenever the observed data set reports a change or
 * is invalidated, so both events lead to the same setupChildren call.
 */
package com.dordelio.teaworm.ui.view;

import android.database.DataSetObserver;

class FlexibleChildrenObserver extends DataSetObserver {

    final FlexibleViewGroup flexibleViewGroup;

    FlexibleChildrenObserver(FlexibleViewGroup flexibleViewGroup) {
        this.flexibleViewGroup = flexibleViewGroup;
    }

    @Override
    public void onChanged() {
        flexibleViewGroup.setupChildren();
    }

    @Override
    public void onInvalidated() {
        flexibleViewGroup.setupChildren();
    }
}
