// Stand-in for RongCloud IMKit's RongIM: connection, the user-info cache, the unread-count listener and
// opening a conversation through the app's rong://<package>/conversation/<type>?targetId= URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

/**
 * init ignores its Context and only creates a fresh RongContext. getUserInfo answers only from
 * what refreshUserInfoCache stored, so an uncached user gives null. startConversation drops its
 * title, so the opened URI carries only the type and targetId. The unread listener is called once
 * on registration, then only when the count from RongIMClient differs from the last reported one.
 */
public class RongIM {

    private static final RongIM instance = new RongIM();

    private final HashMap<String, UserInfo> userInfoCache = new HashMap<>();
    private OnReceiveUnreadCountChangedListener unreadListener;
    private ConversationType[] unreadTypes;
    private int reportedUnread;

    private RongIM() {
        RongIMClient.addChangeWatcher(new Runnable() {
            @Override
            public void run() {
                reportUnreadCount(false);
            }
        });
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        RongContext.instance = new RongContext();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** The client while a user is connected, else null. */
    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance().getCurrentUserId() != null ? RongIMClient.getInstance() : null;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    /** The listener hears the connected user's unread count of these types now and whenever it changes. */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                        ConversationType... types) {
        unreadListener = listener;
        unreadTypes = types;
        reportUnreadCount(true);
    }

    private void reportUnreadCount(boolean always) {
        if (unreadListener != null) {
            int count = RongIMClient.getInstance().getUnreadCount(unreadTypes);
            if (always || count != reportedUnread) {
                reportedUnread = count;
                unreadListener.onMessageIncreased(count);
            }
        }
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }
}
