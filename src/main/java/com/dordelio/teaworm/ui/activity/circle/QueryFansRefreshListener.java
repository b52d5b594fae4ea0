/*
 * Connects the fans list's refresh layout to the fans presenter. Pulling down reloads and
 * re-enables load-more, and pulling up loads the next page while the presenter reports more,
 * otherwise disabling load-more.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class QueryFansRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final QueryFansActivity activity;

    QueryFansRefreshListener(QueryFansActivity activity) {
        this.activity = activity;
    }

    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        activity.fansPresenter.refresh();
        activity.layout.releaseLoadMore();
    }

    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (activity.fansPresenter.hasMore()) {
            activity.fansPresenter.loadMore();
        } else {
            activity.layout.forbidLoadMore();
        }
        return true;
    }
}
