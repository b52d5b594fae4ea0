/*
 * Shows the top market strip once the first list item is no longer fully visible and markets are
 * loaded, and hides it otherwise; the fragment is called only when that state changes.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * 茶馆列表滚动: 列表离开顶部时显示顶部的茶叶市场条, 回到顶部时隐藏
 */
class NearbyScrollListener extends RecyclerView.OnScrollListener {
    final NearbyFragment fragment;
    /**
     * Holds the last state sent to the fragment; it starts false, so the first scroll away from
     * the top triggers a show.
     */
    private boolean topShown = false;

    NearbyScrollListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A result of -1, which means no item is fully visible, also counts as at the top.
        boolean atTop = fragment.layoutManager.findFirstCompletelyVisibleItemPosition() <= 0;
        boolean show = !atTop && fragment.marketList != null;
        if (show != topShown) {
            topShown = show;
            if (show) {
                fragment.showTopLayout();
            } else {
                fragment.hideTopLayout();
            }
        }
    }
}
