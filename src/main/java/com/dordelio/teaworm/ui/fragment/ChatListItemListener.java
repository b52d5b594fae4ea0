package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.ui.adapter.UserRemarkAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 点击聊天列表项(随后打开会话): 清除该会话的未读状态
 */
class ChatListItemListener implements UserRemarkAdapter.OnItemClickListener {
    final ChatList2Fragment fragment;

    ChatListItemListener(ChatList2Fragment chatListFragment) {
        fragment = chatListFragment;
    }

    @Override
    public void onItemClick(UserRemarkObject object, int position) {
        if (object != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, object.getFriendUserId());
        }
    }
}
