/*
 * Connects the message screen's pull-to-refresh layout to its fragment. A pull-down refresh
 * re-runs the presenter's initialized step, and a load-more request returns false.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class MessageRefreshDelegate
    implements BGARefreshLayout.BGARefreshLayoutDelegate
{

    MessageRefreshDelegate(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        fragment.presenter.initialized();
    }

    final MessageFragment fragment;
}
