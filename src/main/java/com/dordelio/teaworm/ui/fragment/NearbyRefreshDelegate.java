/*
 * Serves as the refresh delegate for the nearby list: a pull restarts the presenter, and load-more
 * either calls showEmpty while the presenter reports more or forbids further load-more.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class NearbyRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final NearbyFragment fragment;

    NearbyRefreshDelegate(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.nearbyPresenter.initialized();
        // Load-more may have been forbidden when the end of the previous data was reached, so a
        // refresh turns it back on.
        fragment.mBga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (fragment.nearbyPresenter.hasMore()) {
            fragment.nearbyPresenter.showEmpty();
        } else {
            fragment.mBga.forbidLoadMore();
        }
        return true;
    }
}
