/*
 * Pull-to-refresh callback for BindIdActivity's BGARefreshLayout: starting a refresh calls the
 * activity presenter's initialized method to reload the screen, while the load-more callback
 * returns false so no load-more starts.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class BindIdRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final BindIdActivity activity;
    BindIdRefreshDelegate(BindIdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.presenter.initialized();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

}
