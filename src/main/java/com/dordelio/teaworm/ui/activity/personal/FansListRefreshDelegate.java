/*
 * Connects pull gestures on the fans list's BGARefreshLayout to the activity's focusPresenter. A
 * refresh reloads the fans list and re-enables load-more. A load-more request fetches more fans,
 * or forbids further load-more when hasMore is false, and returns true either way.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class FansListRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final FansListActivity activity;

    FansListRefreshDelegate(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        activity.focusPresenter.loadFansList();
        activity.layout.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (activity.focusPresenter.hasMore())
            activity.focusPresenter.loadMoreFans();
        else
            activity.layout.forbidLoadMore();
        return true;
    }
}
