package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 发现页刷新: 重新加载广告和发现列表; 发现页没有加载更多
 */
class FindRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final FindFragment fragment;

    FindRefreshDelegate(FindFragment findFragment) {
        fragment = findFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.adPresenter.initialized();
        fragment.findPresenter.requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
