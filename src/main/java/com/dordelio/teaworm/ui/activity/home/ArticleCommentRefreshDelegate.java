/*
 * Pull-to-refresh resets the presenter and reloads the first page of comments for
 * activity.commentId. Load-more asks for the next page only while the presenter reports more
 * pages, and otherwise stops further load-more.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class ArticleCommentRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final ArticleCommentListActivity activity;

    ArticleCommentRefreshDelegate(final ArticleCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //refresh
        activity.presenter.initialized();
        activity.presenter.loadComments(activity.commentId, false);
        // Called after every refresh, so a list whose load-more was forbidden at its last page can
        // page again once it is reloaded.
        activity.bgaLayout.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (activity.presenter.isHasMore()) {
            activity.presenter.loadComments(activity.commentId, true);
        } else {
            activity.bgaLayout.forbidLoadMore();
        }
        return true;
    }
}
