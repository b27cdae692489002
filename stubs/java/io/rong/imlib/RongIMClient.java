// Stand-in for RongCloud IM (imlib) RongIMClient: the messaging service, kept in memory.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Connecting with a token signs a user in (the user id is the token's text before its first ':', or
 * the whole token); each user has their own conversations and messages, which live until the
 * process ends. Callbacks answer at once, on the caller's thread.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();

    private final Map<String, Store> stores = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int lastMessageId;

    /** One user's conversations (by type and target) and their messages. */
    private static class Store {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * Only two codes exist here, each with an English text; the real ErrorCode has many more, each
     * with a numeric value.
     */
    public enum ErrorCode {
        NOT_CONNECTED("not connected"),
        PARAMETER_ERROR("parameter error");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * No server is contacted, so any non-blank token succeeds and onTokenIncorrect is the only
     * failure; the real client checks the token with the server.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        int colon = token.indexOf(':');
        String userId = colon > 0 ? token.substring(0, colon) : token;
        synchronized (instance) {
            instance.currentUserId = userId;
            instance.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
            if (!instance.stores.containsKey(userId)) instance.stores.put(userId, new Store());
        }
        instance.changed();
        callback.onSuccess(userId);
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
            status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        }
        changed();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Runs listener (on the thread of the change) whenever a conversation or message changes. */
    public synchronized void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public synchronized void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(changeListeners);
        }
        for (Runnable r : copy) r.run();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    /** The signed-in user's store, or null (after telling the callback) when no one is signed in. */
    private Store store(ResultCallback<?> callback) {
        Store store = currentUserId == null ? null : stores.get(currentUserId);
        if (store == null && callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
        return store;
    }

    private Conversation conversation(Store store, Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation c = store.conversations.get(key);
        if (c == null) {
            c = new Conversation(type, targetId);
            store.conversations.put(key, c);
        }
        return c;
    }

    /** Adds a message sent by the signed-in user to the conversation with targetId. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            if (type == null || targetId == null || content == null) {
                if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
                return;
            }
            message = new Message(++lastMessageId, type, targetId, currentUserId, Message.MessageDirection.SEND,
                    sentStatus, content, System.currentTimeMillis());
            String key = key(type, targetId);
            List<Message> list = store.messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                store.messages.put(key, list);
            }
            list.add(message);
            conversation(store, type, targetId).setLatestMessage(message);
        }
        changed();
        if (callback != null) callback.onSuccess(message);
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, ResultCallback<Boolean> callback) {
        Message found = null;
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            for (List<Message> list : store.messages.values()) {
                for (Message m : list) {
                    if (m.getMessageId() == messageId) found = m;
                }
            }
            if (found != null) found.setSentStatus(sentStatus);
        }
        if (found == null) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    /** The conversation, or null when there is none with that target. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c;
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            c = store.conversations.get(key(type, targetId));
        }
        callback.onSuccess(c);
    }

    /** The signed-in user's conversations of the given types, pinned ones first, then newest first. */
    public synchronized List<Conversation> getConversationList(List<Conversation.ConversationType> types) {
        List<Conversation> result = new ArrayList<>();
        Store store = store(null);
        if (store == null) return result;
        for (Conversation c : store.conversations.values()) {
            if (types.contains(c.getConversationType())) result.add(c);
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    /** The messages of a conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        Store store = store(null);
        List<Message> list = store == null ? null : store.messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c;
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            c = store.conversations.get(key(type, targetId));
        }
        callback.onSuccess(c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            conversation(store, type, targetId).setNotificationStatus(notificationStatus);
        }
        changed();
        if (callback != null) callback.onSuccess(notificationStatus);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            conversation(store, type, targetId).setTop(isTop);
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    /** Deletes the conversation's messages; the conversation stays, with no latest message. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            String key = key(type, targetId);
            store.messages.remove(key);
            Conversation c = store.conversations.get(key);
            if (c != null) c.setLatestMessage(null);
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    /** Takes the conversation off the list; its messages are kept. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            Store store = store(callback);
            if (store == null) return;
            removed = store.conversations.remove(key(type, targetId)) != null;
        }
        changed();
        if (callback != null) callback.onSuccess(removed);
    }
}
