/*
 * Maps pull gestures on the personal center's BGARefreshLayout to talkPresenter. A refresh calls
 * initialized() and re-enables load-more on activity.bga. A load-more request calls
 * loadMoreTalks() while hasMoreTalks() is true, otherwise forbids it, and returns true either way.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class PersonalCenterRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final PersonalCenterActivity activity;

    PersonalCenterRefreshDelegate(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        activity.talkPresenter.initialized();
        activity.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (activity.talkPresenter.hasMoreTalks())
            activity.talkPresenter.loadMoreTalks();
        else
            activity.bga.forbidLoadMore();
        return true;
    }
}
