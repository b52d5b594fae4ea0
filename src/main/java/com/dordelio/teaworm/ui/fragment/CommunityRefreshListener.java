/*
 * Handles pull-down refresh and load-more for the community list. Refresh picks one of four paths
 * from the fragment's shared flags and tab indices, and each path ends in the same follow-up
 * calls. Load-more pages through the talk presenter.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class CommunityRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CommunityTabFragment fragment;

    CommunityRefreshListener(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The two flags act once each: each is cleared before its full refresh runs, so the next
        // pull falls through to the per-tab reload.
        if (fragment.refreshRequested) {
            fragment.refreshRequested = false;
            Logger.i("社区-刷新-1");
            fragment.refreshData();
        } else if (fragment.autoLoad) {
            Logger.i("社区-刷新-2");
            fragment.autoLoad = false;
            fragment.refreshData();
        } else if (fragment.requestedTab >= 0 && fragment.loadedTab >= 0
                && fragment.tabList != null) {
            // Reloads ads, then reloads talks for the loaded tab. Both indices must be at least 0,
            // but only loadedTab picks the tab entry.
            fragment.adPresenter.initialized();
            String tagId = fragment.tabList.get(fragment.loadedTab)
                    .getTagId();
            // Three fixed tag ids map to the news, hot and focus loaders; any other id is sent to
            // loadByTag unchanged.
            if (tagId.equals("newsId")) {
                fragment.talkPresenter.loadNews();
            } else if (tagId.equals("hotId")) {
                fragment.talkPresenter.loadHot();
            } else if (tagId.equals("focusId")) {
                fragment.talkPresenter.loadFocus();
            } else {
                fragment.talkPresenter.loadByTag(tagId);
            }
        } else {
            Logger.i("社区-刷新-3");
            fragment.refreshData();
        }
        // Runs after every branch, and load-more is then turned back on in case an earlier
        // exhausted page turned it off.
        fragment.loadIfIdle();
        fragment.mBga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With no more pages, load-more is turned off rather than loaded; true is returned either
        // way.
        if (fragment.talkPresenter.hasMore()) {
            fragment.talkPresenter.loadMore();
        } else {
            fragment.mBga.forbidLoadMore();
        }
        return true;
    }
}
