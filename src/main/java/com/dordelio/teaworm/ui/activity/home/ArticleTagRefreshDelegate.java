/*
 * Connects the pull-to-refresh layout to the tag list presenter, loading pages for activity.tagId.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class ArticleTagRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final ArticleTagListActivity activity;

    ArticleTagRefreshDelegate(ArticleTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh first resets the presenter, then reloads from the start (false) and re-enables
        // any load-more that was forbidden at an earlier end of list.
        activity.presenter.initialized();
        activity.presenter.loadData(activity.tagId, false);
        activity.bgaLayout.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once the presenter reports no more pages, load-more stays forbidden until the next
        // refresh; true is returned in both cases.
        if (activity.presenter.hasMore()) {
            activity.presenter.loadData(activity.tagId, true);
        } else {
            activity.bgaLayout.forbidLoadMore();
        }
        return true;
    }
}
