package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 茶友圈列表刷新: 重新加载广告和说说; 旧版列表不分页
 */
class CircleRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CircleBaseFragment fragment;

    CircleRefreshDelegate(CircleBaseFragment circleBaseFragment) {
        fragment = circleBaseFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.adPresenter.initialized();
        fragment.talkPresenter.initialized();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
