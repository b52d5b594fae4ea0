/*
 * Answers the pull-to-refresh and load-more gestures on CollectActivity's refresh layout by
 * driving the activity's presenter.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class CollectRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CollectActivity activity;

    CollectRefreshDelegate(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.presenter.initialized();
        // Load-more is released after a refresh because the load-more branch below forbids it once
        // the presenter reports no more data.
        activity.layout.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (activity.presenter.isHasMore()) {
            activity.presenter.loadMore();
        } else {
            activity.layout.forbidLoadMore();
        }
        return true;
    }
}
