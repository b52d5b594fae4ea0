/*
 * Drives the focus list's BGARefreshLayout through the activity's focusPresenter. A refresh calls
 * initialized() before loadFocusList() and then re-enables load-more. A load-more request calls
 * loadMoreFocus() while hasMore() holds, and otherwise forbids further load-more.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class FocusListRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final FocusListActivity activity;

    FocusListRefreshDelegate(FocusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        activity.focusPresenter.initialized();
        activity.focusPresenter.loadFocusList();
        activity.layout.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (activity.focusPresenter.hasMore())
            activity.focusPresenter.loadMoreFocus();
        else
            activity.layout.forbidLoadMore();
        // Returns true in both branches, including the one that forbids load-more.
        return true;
    }
}
