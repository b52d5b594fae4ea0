package com.dordelio.teaworm.ui.activity.find;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 茶人列表下拉刷新: 重新加载列表; 列表没有分页, 不加载更多
 */
class TeaPersonRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final TeaPersonActivity activity;

    TeaPersonRefreshDelegate(TeaPersonActivity activity) {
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
