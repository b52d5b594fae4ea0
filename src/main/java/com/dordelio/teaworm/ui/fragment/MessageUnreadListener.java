package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.eventbus.EventCenter;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

/**
 * 私聊未读数变化: 通知各页面更新未读提示(事件39)
 */
class MessageUnreadListener implements RongIM.OnReceiveUnreadCountChangedListener {
    final MessageFragment fragment;

    MessageUnreadListener(MessageFragment messageFragment) {
        fragment = messageFragment;
    }

    @Override
    public void onMessageIncreased(int count) {
        EventBus.getDefault().post(new EventCenter<Integer>(39, count));
    }
}
