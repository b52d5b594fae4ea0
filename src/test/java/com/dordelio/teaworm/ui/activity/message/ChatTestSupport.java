package com.dordelio.teaworm.ui.activity.message;

import com.dordelio.teaworm.RongUserInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

/** Chat in the RongIM stand-in as other users do it, and its reset (its store lives as long as the test run). */
final class ChatTestSupport {

    private ChatTestSupport() {
    }

    /** Connects the chat client as the user, with the token the app server issues. */
    static void connect(String uid) {
        // The token is "rctoken-" followed by the uid, so user 2 connects with "rctoken-2". The
        // callbacks ignore the outcome, and later assertions catch a failed connect.
        RongIMClient.connect("rctoken-" + uid, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Runs the queued callbacks, so the connection is complete before this returns.
        ShadowLooper.idleMainLooper();
    }

    /** The user "from" sends a private text to "to"; the client is left disconnected. */
    static void send(String from, String to, String text) {
        connect(from);
        RongIMClient.getInstance().sendMessage(ConversationType.PRIVATE, to, new TextMessage(text));
        // The client is left logged out. A test that needs user 1 connected must connect again.
        RongIMClient.getInstance().logout();
    }

    /** Removes the conversations between the users, forgets the app's cached chat names and disconnects. */
    static void reset(String... uids) throws Exception {
        // Reflection reaches the private cache by name. Renaming the field makes every tearDown
        // throw NoSuchFieldException.
        Field cache = RongUserInfo.class.getDeclaredField("userInfoCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(RongUserInfo.getInstance())).clear();
        // Each user removes its private conversation with every listed user. This clears both
        // sides of each pair, since each side keeps its own.
        for (String uid : uids) {
            connect(uid);
            for (String other : uids) {
                RongIMClient.getInstance().removeConversation(ConversationType.PRIVATE, other);
            }
        }
        RongIMClient.getInstance().logout();
    }
}
