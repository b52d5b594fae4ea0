/*
 * Serves as the refresh delegate for the teahouse list: a pull restarts the presenter and
 * re-enables load-more, and load-more calls showEmpty while the presenter reports more and
 * otherwise forbids further load-more.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class TeahouseRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final TeahouseFragment fragment;

    TeahouseRefreshDelegate(TeahouseFragment teahouseFragment) {
        fragment = teahouseFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.teahousePresenter.initialized();
        fragment.bga.releaseLoadMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (fragment.teahousePresenter.isHasMore()) {
            fragment.teahousePresenter.showEmpty();//加载下一页
        } else {
            fragment.bga.forbidLoadMore();
        }
        // True is returned in both branches.
        return true;
    }
}
