/*
 * Tracks how far the personal center list has scrolled vertically and tints the top bar black with
 * an alpha that grows with that distance.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.dordelio.teaworm.R;

class PersonalCenterScrollListener extends RecyclerView.OnScrollListener {
    final PersonalCenterActivity activity;
    /**
     * Running sum of every dy seen since this listener was made.
     */
    private int scrolledDistance = 0;
    private int maxScrollDistance = 0;

    PersonalCenterScrollListener(PersonalCenterActivity activity) {
        this.activity = activity;
        maxScrollDistance = activity.mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_230);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Darken the top bar as the list scrolls, up to an alpha of 120
        scrolledDistance += dy;
        // The limit is the dimen_230 pixel offset. For example, with a 690 px limit, 345 px
        // scrolled gives 0.5 and alpha 60, and anything past 690 px stays at 120.
        float scrolledPercent = (float) scrolledDistance / maxScrollDistance;
        float alpha = Math.min(scrolledPercent, 1.0f);
        int alphaInt = (int) (120 * alpha);
        activity.mTopLayout.setBackgroundColor(Color.argb(alphaInt, 0, 0, 0));
    }
}
