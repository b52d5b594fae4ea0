/*
 * Serves as the refresh delegate for the refer list: a pull restarts the presenter and re-enables
 * load-more, and load-more calls loadMore while the presenter reports more and otherwise forbids
 * it.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class ReferRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final ReferFragment referFragment;

    ReferRefreshDelegate(ReferFragment fragment) {
        referFragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        referFragment.presenter.initialized();
        referFragment.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (referFragment.presenter.hasMore()) {
            referFragment.presenter.loadMore();
        } else {
            referFragment.bga.forbidLoadMore();
        }
        // True is returned whether or not anything was loaded.
        return true;
    }
}
