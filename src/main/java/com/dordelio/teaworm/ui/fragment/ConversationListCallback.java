/*
 * Receives the conversation list from the Rong IM client and refreshes the chat list fragment from
 * it. When the presenter's remark entries match the new list, each entry gets its fresh
 * Conversation in place and the adapter redraws. A different count or any unmatched entry hands
 * the whole list to the presenter instead. Null, empty or failed results end the refresh and show
 * the empty view.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.library.utils.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

class ConversationListCallback extends RongIMClient.ResultCallback {
    final ChatList2Fragment chatListFragment;

    ConversationListCallback(ChatList2Fragment fragment) {
        chatListFragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        handleConversations((List<Conversation>) o);
    }

    public void handleConversations(List<Conversation> list){
        if (list != null && list.size() != 0) {
            Logger.e("列表长度_" + list.size());
            ArrayList<UserRemarkObject> temps = chatListFragment.presenter.getRemarkList();
            // In-place update needs equal counts; for example, 5 remark entries against 6
            // conversations go straight to updateConversations.
            if (temps.size() == list.size()) {
                int j = temps.size();
                boolean allMatched = true;
                for (int i = 0; i < j; i++) {
                    UserRemarkObject t = temps.get(i);
                    Conversation conversation = t.getConversation();
                    // Entries with no conversation are skipped and never clear allMatched.
                    if (conversation != null) {
                        boolean found = false;
                        // The bound j is safe for list because the sizes were checked equal. The
                        // first conversation with the same target id wins.
                        for (int m = 0; m < j; m++) {
                            Conversation n = list.get(m);
                            if (n.getTargetId().equals(conversation.getTargetId())) {
                                t.setConversation(n);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            allMatched = false;
                        }
                    }
                }
                // One unmatched entry sends the full list to the presenter, and this branch does
                // not end refreshing itself.
                if (!allMatched) {
                    chatListFragment.presenter.updateConversations(list);
                    return;
                }
                // Every matched entry now holds its new Conversation object, so a redraw is
                // enough.
                chatListFragment.adapter.notifyDataSetChanged();
                chatListFragment.showDiadlogDismiss();
                chatListFragment.bgaLayout.endRefreshing();
            } else {
                Logger.e("消息列表_" + list.size());
                chatListFragment.presenter.updateConversations(list);
            }
        } else {
            Logger.e("消息列表_为空");
            chatListFragment.showDiadlogDismiss();
            chatListFragment.bgaLayout.endRefreshing();
            chatListFragment.showEmptyView();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // A failure is handled the same way as an empty list.
        chatListFragment.showDiadlogDismiss();
        chatListFragment.bgaLayout.endRefreshing();
        chatListFragment.showEmptyView();
    }
}
