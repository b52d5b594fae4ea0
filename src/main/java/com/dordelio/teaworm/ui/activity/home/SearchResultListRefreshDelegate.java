/*
 * Pull-to-refresh resets the presenter and runs a fresh loadData, which clears the adapter first,
 * and then allows load-more again. Load-more fetches the next page only while the presenter
 * reports more results, and otherwise stops further load-more.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class SearchResultListRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final SearchResultListActivity activity;

    SearchResultListRefreshDelegate(final SearchResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //refresh
        activity.presenter.initialized();
        activity.loadData(false);
        activity.bgaLayout.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (activity.presenter.isHasMore()) {
            activity.loadData(true);
        } else {
            activity.bgaLayout.forbidLoadMore();
        }
        return true;
    }
}
