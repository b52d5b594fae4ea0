/*
 * Connects the chat list's pull-to-refresh layout to its fragment. A pull-down refresh asks the
 * fragment to reload its conversations, and a load-more request is answered with true without any
 * further work.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class ChatList2RefreshDelegate
    implements BGARefreshLayout.BGARefreshLayoutDelegate
{

    ChatList2RefreshDelegate(ChatList2Fragment chatListFragment)
    {
        fragment = chatListFragment;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        fragment.refreshConversations();
    }

    final ChatList2Fragment fragment;
}
