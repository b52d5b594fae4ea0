/*
 * On a tap, passes the user id of the captured recommendation to FocusPagerAdapter's listener
 * through its onTextChanged callback.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.entity.FocusRecommendObject;

class FocusFollowClickListener implements View.OnClickListener {

    final FocusPagerAdapter adapter;
    final FocusRecommendObject recommend;

    FocusFollowClickListener(FocusPagerAdapter adapter, FocusRecommendObject recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, not when this object is built.
        adapter.listener.onTextChanged(recommend.getUserId());
    }
}
