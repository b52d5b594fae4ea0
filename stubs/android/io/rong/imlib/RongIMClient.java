// Stand-in for RongCloud IMLib's RongIMClient, together with the IM server it talks to: every user's
// conversations and messages live in memory in this process. `connect` accepts the tokens that the app
// server stand-in issues, "rctoken-<userId>", and refuses any other. Callbacks come on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's side of every conversation in static maps, keyed first by owner and then by
 * "type:targetId", so a send writes into both the sender's and the receiver's lists with no
 * network in between. Asynchronous calls are posted to the main looper. Changes run the change
 * watchers directly on the calling thread, and removeConversation does so even when nothing was
 * removed.
 */
public class RongIMClient {

    private static final String TOKEN_PREFIX = "rctoken-";
    private static final RongIMClient instance = new RongIMClient();

    /** owner user id -> (type:targetId -> that owner's side of the conversation) */
    private static final Map<String, LinkedHashMap<String, Chat>> store = new HashMap<>();
    private static final List<Runnable> watchers = new ArrayList<>();
    private static String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // The user id is whatever follows the prefix, and no server checks it. A missing
                // prefix, or the bare prefix alone, leads to onTokenIncorrect.
                String userId = token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : "";
                if (userId.isEmpty()) {
                    callback.onTokenIncorrect();
                    return;
                }
                synchronized (store) {
                    currentUserId = userId;
                }
                changed();
                callback.onSuccess(userId);
            }
        });
    }

    /** The connected user, or null. */
    public String getCurrentUserId() {
        synchronized (store) {
            return currentUserId;
        }
    }

    /**
     * Only forgets the connected user. Every stored conversation stays in memory and shows again
     * at the next connect for the same id.
     */
    public void logout() {
        synchronized (store) {
            currentUserId = null;
        }
        changed();
    }

    /** The connected user's conversations, latest first. */
    public void getConversationList(final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (store) {
                    if (currentUserId == null) {
                        callback.onError(ErrorCode.NOT_CONNECTED);
                        return;
                    }
                    List<Chat> chats = new ArrayList<>(chats(currentUserId).values());
                    Collections.reverse(chats);
                    List<Conversation> list = new ArrayList<>();
                    for (Chat chat : chats) {
                        list.add(chat.toConversation());
                    }
                    callback.onSuccess(list);
                }
            }
        });
    }

    /** The connected user's conversation with targetId, or null when there is none. */
    public void getConversation(final ConversationType type, final String targetId, final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (store) {
                    if (currentUserId == null) {
                        callback.onError(ErrorCode.NOT_CONNECTED);
                        return;
                    }
                    Chat chat = chats(currentUserId).get(key(type, targetId));
                    callback.onSuccess(chat == null ? null : chat.toConversation());
                }
            }
        });
    }

    public boolean clearMessagesUnreadStatus(ConversationType type, String targetId) {
        synchronized (store) {
            Chat chat = currentUserId == null ? null : chats(currentUserId).get(key(type, targetId));
            if (chat == null) {
                return false;
            }
            chat.unread = 0;
        }
        changed();
        return true;
    }

    public boolean removeConversation(ConversationType type, String targetId) {
        boolean removed;
        synchronized (store) {
            removed = currentUserId != null && chats(currentUserId).remove(key(type, targetId)) != null;
        }
        changed();
        return removed;
    }

    /** The messages of the connected user's conversation with targetId, oldest first. */
    public List<Message> getMessages(ConversationType type, String targetId) {
        synchronized (store) {
            Chat chat = currentUserId == null ? null : chats(currentUserId).get(key(type, targetId));
            return chat == null ? new ArrayList<Message>() : new ArrayList<>(chat.messages);
        }
    }

    /** Sends from the connected user: the message joins both sides of the conversation, unread for the receiver. */
    public Message sendMessage(ConversationType type, String targetId, MessageContent content) {
        Message message;
        synchronized (store) {
            if (currentUserId == null) {
                return null;
            }
            message = new Message(currentUserId, content, System.currentTimeMillis());
            chat(currentUserId, type, targetId).messages.add(message);
            if (!targetId.equals(currentUserId)) {
                Chat other = chat(targetId, type, currentUserId);
                other.messages.add(message);
                other.unread++;
            }
        }
        changed();
        return message;
    }

    /** Unread messages of the connected user in conversations of these types. */
    public int getUnreadCount(ConversationType... types) {
        synchronized (store) {
            int count = 0;
            if (currentUserId != null) {
                for (Chat chat : chats(currentUserId).values()) {
                    if (Arrays.asList(types).contains(chat.type)) {
                        count += chat.unread;
                    }
                }
            }
            return count;
        }
    }

    /** Stand-in plumbing: the kit (RongIM) hears here of every change of the store or of the connected user. */
    public static void addChangeWatcher(Runnable watcher) {
        synchronized (watchers) {
            watchers.add(watcher);
        }
    }

    private static void changed() {
        List<Runnable> copy;
        synchronized (watchers) {
            copy = new ArrayList<>(watchers);
        }
        for (Runnable watcher : copy) {
            watcher.run();
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static String key(ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static LinkedHashMap<String, Chat> chats(String owner) {
        LinkedHashMap<String, Chat> chats = store.get(owner);
        if (chats == null) {
            chats = new LinkedHashMap<>();
            store.put(owner, chats);
        }
        return chats;
    }

    /** The owner's side of the conversation, moved to the end (= latest) of the owner's list. */
    private static Chat chat(String owner, ConversationType type, String targetId) {
        LinkedHashMap<String, Chat> chats = chats(owner);
        Chat chat = chats.remove(key(type, targetId));
        if (chat == null) {
            chat = new Chat(type, targetId);
        }
        chats.put(key(type, targetId), chat);
        return chat;
    }

    private static class Chat {
        final ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Chat(ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Conversation toConversation() {
            Message last = messages.get(messages.size() - 1);
            return new Conversation(targetId, last.getContent(), last.getSentTime(), unread);
        }
    }

    /**
     * Only NOT_CONNECTED exists in this stub, unlike RongCloud's ErrorCode, which has many codes.
     */
    public enum ErrorCode {
        NOT_CONNECTED
    }

    public static abstract class ResultCallback {
        public abstract void onSuccess(Object result);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback {
        public abstract void onTokenIncorrect();
    }
}
