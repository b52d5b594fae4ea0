// Stand-in for RongCloud IMLib's Conversation: one user's view of a conversation, as the IM store reports it.
package io.rong.imlib.model;

import io.rong.imkit.RongIM;

public class Conversation {

    private final String targetId;
    private final MessageContent latestMessage;
    private final long sentTime;
    private final int unreadMessageCount;

    public Conversation(String targetId, MessageContent latestMessage, long sentTime, int unreadMessageCount) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The other user's name from the kit's user-info cache, else the id. */
    public String getConversationTitle() {
        UserInfo info = RongIM.getInstance().getUserInfo(targetId);
        return info != null ? info.getName() : targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
