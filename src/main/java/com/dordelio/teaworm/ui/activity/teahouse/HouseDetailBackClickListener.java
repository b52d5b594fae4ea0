/*
 * Calls the house-detail activity's onBackClick and ignores the view; the debouncing base class
 * swallows taps that come too soon after the previous one, so repeated taps act once.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseDetailBackClickListener extends DebouncingOnClickListener {

    final HouseDetailActivity$$ViewBinder binder;

    final HouseDetailActivity activity;

    HouseDetailBackClickListener(HouseDetailActivity$$ViewBinder binder, HouseDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
