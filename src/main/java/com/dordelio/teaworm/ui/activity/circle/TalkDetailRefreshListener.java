/*
 * Drives pull-to-refresh on the talk detail list. A refresh resets the presenter through
 * initialized(), shows the loading dialog and re-enables load-more. A load-more request fetches
 * the next page while hasMore reports more, otherwise it forbids further loading.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class TalkDetailRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final TalkDetailActivity activity;

    TalkDetailRefreshListener(TalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.talkPresenter.initialized();
        activity.showDialogLoading("",true);
        activity.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(activity.talkPresenter.hasMore()){
            activity.talkPresenter.loadMore();
        }else{
            activity.bga.forbidLoadMore();
        }
        // Returns true in both branches, including the one that forbids loading.
        return true;
    }
}
