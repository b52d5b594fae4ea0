/*
 * Tracks how far the home list has scrolled and passes the running total to the fragment to set
 * the tab's alpha.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
        super.onScrolled(recyclerView, i, i1);
        // Adds the vertical delta, which is negative when scrolling up: down 30 then up 10 gives a
        // total of 20. HomeRefreshListener sets it back to 0.
        fragment.scrollTotal = fragment.scrollTotal + i1;
        fragment.updateTabAlpha(fragment.scrollTotal);
    }
}
