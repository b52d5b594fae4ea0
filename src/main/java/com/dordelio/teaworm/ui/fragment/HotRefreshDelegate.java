package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 热门页刷新: 重新加载广告和热门标签; 热门页没有加载更多
 */
class HotRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CircleHotFragment fragment;

    HotRefreshDelegate(CircleHotFragment circleHotFragment) {
        fragment = circleHotFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.adPresenter.initialized();
        fragment.hotPresenter.initialized();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
