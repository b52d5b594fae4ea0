package com.dordelio.teaworm;

import android.app.Activity;

import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.ui.activity.message.ConversationActivity;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 融云事件: 连接成功后监听私聊未读数(发送事件39), 记录当前打开的聊天对象
 */
public class RongCloudEvent {

    private static RongCloudEvent instance;

    /** 当前打开的聊天对象 */
    private Integer chatTargetId;

    public static synchronized RongCloudEvent getInstance() {
        if (instance == null) {
            instance = new RongCloudEvent();
        }
        return instance;
    }

    public void initListeners() {
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int count) {
                RongIMClient client = RongIM.getInstance().getRongIMClient();
                if (isChatOpen() && client != null) {
                    // 正在聊天的对象发来的消息已读
                    client.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, String.valueOf(chatTargetId));
                    count = client.getUnreadCount(Conversation.ConversationType.PRIVATE);
                }
                EventBus.getDefault().post(new EventCenter<>(39, count));
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    public void setChatTargetId(Integer targetId) {
        this.chatTargetId = targetId;
    }

    private boolean isChatOpen() {
        List<Activity> activities = BaseAppManager.getInstance().getActivityList();
        return chatTargetId != null && !activities.isEmpty()
                && activities.get(activities.size() - 1) instanceof ConversationActivity;
    }
}
