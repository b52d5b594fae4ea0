/*
 * Links pull gestures on the past tea card list's BGARefreshLayout to the activity's presenter. A
 * refresh calls requestCards and re-enables load-more. A load-more request calls loadPage(0) while
 * hasMore() is true, otherwise forbids further load-more, and returns true either way.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class PastTeaCardRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final PastTeaCardActivity activity;

    PastTeaCardRefreshDelegate(PastTeaCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        activity.presenter.requestCards();
        activity.layout.releaseLoadMore();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (activity.presenter.hasMore())
            activity.presenter.loadPage(0);
        else
            activity.layout.forbidLoadMore();
        return true;
    }
}
