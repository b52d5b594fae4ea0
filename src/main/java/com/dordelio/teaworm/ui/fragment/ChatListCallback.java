/*
 * Passes login results on to the chat list: a successful login reloads the conversations, and a
 * failed one calls the fragment's dialog-dismiss method.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.model.impl.LoginModel;

class ChatListCallback implements LoginModel.LoginListener {
    final ChatList2Fragment chatListFragment;

    ChatListCallback(ChatList2Fragment fragment) {
        chatListFragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        chatListFragment.refreshConversations();
    }

    @Override
    public void onLoginFailed() {
        chatListFragment.showDiadlogDismiss();
    }
}
