/*
 * Serves as the refresh delegate for the talk tab: a pull restarts the talk presenter, and
 * load-more fetches more talks while the presenter has them and otherwise forbids load-more.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class TalkTabRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final TalkTabFragment fragment;

    TalkTabRefreshDelegate(TalkTabFragment talkTabFragment) {
        fragment = talkTabFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.talkPresenter.initialized();
        // Load-more may have been forbidden at the end of the previous data, so a refresh turns it
        // back on.
        fragment.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (fragment.talkPresenter.hasMoreTalks()) {
            fragment.talkPresenter.loadMoreTalks();//加载下一页
        } else {
            fragment.bga.forbidLoadMore();
        }
        return true;
    }
}
