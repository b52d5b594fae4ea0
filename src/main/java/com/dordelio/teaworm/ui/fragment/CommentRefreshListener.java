/*
 * Connects the comment list's refresh layout to the fragment's presenter for both pull-down
 * refresh and load-more.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class CommentRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CommentFragment commentFragment;

    CommentRefreshListener(CommentFragment fragment) {
        commentFragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Reloads from the start, then turns load-more back on, since an earlier page run may have
        // turned it off.
        commentFragment.presenter.initialized();
        commentFragment.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When the presenter reports no more pages, load-more is turned off instead; true is
        // returned in both branches.
        if (commentFragment.presenter.hasMore()) {
            commentFragment.presenter.loadMore();
        } else {
            commentFragment.bga.forbidLoadMore();
        }
        return true;
    }
}
