/*
 * Pull-down reloads the contact list through the linkman presenter. Load-more does no loading here
 * and only returns true.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class LinkmanRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final LinkmanFragment fragment;

    LinkmanRefreshListener(LinkmanFragment linkmanFragment) {
        fragment = linkmanFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.linkmanPresenter.initialized();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return true;
    }
}
