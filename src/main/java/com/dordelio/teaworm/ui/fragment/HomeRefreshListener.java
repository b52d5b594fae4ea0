/*
 * Handles pull-down refresh and load-more for the home list through the ad and home presenters. It
 * shares scrollTotal with HomeScrollListener.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class HomeRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting the scroll sum keeps HomeScrollListener's running total matched to a list
        // shown from the top again.
        fragment.scrollTotal = 0;
        fragment.adPresenter.initialized();
        fragment.homePresenter.initialized();
        fragment.bga.releaseLoadMore();
        // The home tab view is hidden on each refresh.
        fragment.tabXtHome.setVisibility(View.GONE);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With no more pages, load-more is turned off; true is returned in both branches.
        if (fragment.homePresenter.hasMore()) {
            fragment.homePresenter.loadMore();
        } else {
            fragment.bga.forbidLoadMore();
        }

        return true;
    }
}
