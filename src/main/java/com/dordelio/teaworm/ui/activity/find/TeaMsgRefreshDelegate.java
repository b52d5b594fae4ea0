package com.dordelio.teaworm.ui.activity.find;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 茶讯列表下拉刷新: 重新加载列表; 列表没有分页, 不加载更多
 */
class TeaMsgRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final TeaMsgActivity activity;

    TeaMsgRefreshDelegate(TeaMsgActivity activity) {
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
