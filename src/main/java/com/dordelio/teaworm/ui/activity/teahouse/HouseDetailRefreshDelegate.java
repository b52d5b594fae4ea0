/*
 * Connects the refresh layout's pull-down and load-more gestures to the house-detail presenter.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class HouseDetailRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final HouseDetailActivity activity;

    HouseDetailRefreshDelegate(HouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reloads from the start, so load-more is re-enabled in case an earlier last
        // page had forbidden it.
        activity.presenter.initialized();
        activity.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the presenter reports no further pages, load-more is forbidden instead of
        // requested; true is returned on both paths.
        if (activity.presenter.hasMore()) {
            activity.presenter.loadMore();
        } else {
            activity.bga.forbidLoadMore();
        }
        return true;
    }
}
