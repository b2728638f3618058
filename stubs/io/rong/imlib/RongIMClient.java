package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Rong IM's client (io.rong.imlib.RongIMClient, not served here). It keeps the
 * conversations and their messages in memory and hands every delivered message to its receive
 * listeners. Its public calls are the ones the app's IM helper (app.data.im.MarsImHelper) makes:
 * init, the message types, connect with a token ("userId@..." as the backend stand-in issues it),
 * conversations, unread counts, history, send, recall, delete and the do-not-disturb settings, all
 * on the store below. There is no server: what the user sends stays in this store, and "remote"
 * history is this store too. Callbacks run on the caller's thread.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    /** The content classes the client can send, by their MessageTag value. */
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(RecallCommandMessage.class);
        registerMessageType(RecallNotificationMessage.class);
    }

    /** Why a call failed. */
    public enum ErrorCode { NOT_INIT, TOKEN_INCORRECT, NOT_CONNECTED, PARAMETER_ERROR, NOT_SENDER, MESSAGE_NOT_FOUND }

    public enum ConnectionStatus { CONNECTED, UNCONNECTED }

    /** The answer of a call that yields a value. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        /** userId: the user the token was issued for. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        /** message: as sent, with its local messageId, its uId and its sent time. */
        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    /** Gets each message the client receives; left is how many of the same batch still follow. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private int lastMessageId;
    private Context context;
    private String currentUserId;
    /** The user whose conversations the store holds. */
    private String lastUserId;

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    void addReceiveListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    void removeReceiveListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * Keeps a message (if its tag says so) under a new local id and brings its conversation up to
     * date: latest message, times, and for a received one the unread and mention counts.
     */
    synchronized Message store(Message message, boolean received) {
        MessageTag tag = message.getContent() == null ? null
                : message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? 0 : tag.flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) return message;
        message.setMessageId(++lastMessageId);
        if (received) message.setReceivedTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) messages.put(key, list = new ArrayList<>());
        list.add(message);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setTargetId(message.getTargetId());
            conversation.setConversationType(message.getConversationType());
            conversations.put(key, conversation);
            Conversation.ConversationNotificationStatus status = notificationStatus.get(key);
            if (status != null) conversation.setNotificationStatus(status);
        }
        conversation.setLatestMessage(message.getContent());
        conversation.setLatestMessageId(message.getMessageId());
        conversation.setObjectName(message.getObjectName());
        conversation.setSenderUserId(message.getSenderUserId());
        conversation.setSentTime(message.getSentTime());
        conversation.setReceivedTime(message.getReceivedTime());
        if (received && !message.getReceivedStatus().isRead()) {
            if ((flag & MessageTag.ISCOUNTED) != 0) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
            MentionedInfo mentioned = message.getContent().getMentionedInfo();
            if (mentioned != null && mentioned.getType() != MentionedInfo.MentionedType.NONE) {
                conversation.setMentionedCount(conversation.getMentionedCount() + 1);
            }
        }
        return message;
    }

    /** Receives a batch of messages: each is stored, then handed to every receive listener. */
    void deliver(List<Message> batch, boolean offline) {
        for (int i = 0; i < batch.size(); i++) {
            Message message = store(batch.get(i), true);
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, batch.size() - 1 - i, false, offline);
            }
        }
    }

    synchronized List<Conversation> conversations() {
        return new ArrayList<>(conversations.values());
    }

    synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---------------------------------------------------------------- the client's public calls

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for the app; needed before connect. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Lets the client send (and tell apart) a content class; it must carry a MessageTag. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    /**
     * Another user (senderUserId) sends content to the connected user's conversation: it gets its
     * uId and sent time and arrives as a batch of one. Returns the message as received.
     */
    public static Message receive(String senderUserId, Conversation.ConversationType type, String targetId,
                                  MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setUId(UUID.randomUUID().toString());
        INSTANCE.deliver(Collections.singletonList(message), false);
        return message;
    }

    /** Adds a listener that gets every message received. */
    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.addReceiveListener(listener);
    }

    /**
     * Connects as the user the token was issued for (the part before '@'). Another user than the
     * last one starts from an empty store.
     */
    public static void connect(String token, ConnectCallback callback) {
        RongIMClient client = INSTANCE;
        if (client.context == null) {
            callback.onError(ErrorCode.NOT_INIT);
            return;
        }
        int at = token == null ? -1 : token.indexOf('@');
        if (at <= 0) {
            callback.onError(ErrorCode.TOKEN_INCORRECT);
            return;
        }
        String userId = token.substring(0, at);
        synchronized (client) {
            if (client.lastUserId != null && !client.lastUserId.equals(userId)) {
                client.conversations.clear();
                client.messages.clear();
                client.notificationStatus.clear();
            }
            client.lastUserId = userId;
            client.currentUserId = userId;
        }
        callback.onSuccess(userId);
    }

    /** Disconnects; nothing is sent until the next connect. */
    public synchronized void logout() {
        currentUserId = null;
    }

    public synchronized ConnectionStatus getCurrentConnectionStatus() {
        return currentUserId == null ? ConnectionStatus.UNCONNECTED : ConnectionStatus.CONNECTED;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** The conversation, or null when it has no messages here. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        callback.onSuccess(conversation);
    }

    /**
     * Up to count conversations of the given types (all when none), newest first, whose last
     * message was sent before timeStamp (0: from the newest).
     */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations()) {
            if ((timeStamp <= 0 || conversation.getSentTime() < timeStamp) && ofTypes(conversation, types)) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(new ArrayList<>(list.subList(0, Math.min(Math.max(count, 0), list.size()))));
    }

    /** The conversations set to do-not-disturb, of the given types (all when none). */
    public void getBlockedConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Conversation.ConversationNotificationStatus> entry : notificationStatus.entrySet()) {
                if (entry.getValue() != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) continue;
                Conversation conversation = conversations.get(entry.getKey());
                if (conversation == null) {
                    String[] parts = entry.getKey().split(":", 2);
                    conversation = new Conversation();
                    conversation.setConversationType(Conversation.ConversationType.setValue(Integer.parseInt(parts[0])));
                    conversation.setTargetId(parts[1]);
                    conversation.setNotificationStatus(entry.getValue());
                }
                if (ofTypes(conversation, types)) list.add(conversation);
            }
        }
        callback.onSuccess(list);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            String key = key(type, targetId);
            notificationStatus.put(key, status);
            Conversation conversation = conversations.get(key);
            if (conversation != null) conversation.setNotificationStatus(status);
        }
        callback.onSuccess(status);
    }

    /** The unread messages of all conversations. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        for (Conversation conversation : conversations()) total += conversation.getUnreadMessageCount();
        callback.onSuccess(total);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            count = conversation == null ? 0 : conversation.getUnreadMessageCount();
        }
        callback.onSuccess(count);
    }

    /** Marks the conversation read: its messages, its unread and mention counts. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            String key = key(type, targetId);
            Conversation conversation = conversations.get(key);
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
                conversation.setMentionedCount(0);
            }
            List<Message> list = messages.get(key);
            if (list != null) {
                for (Message message : list) message.getReceivedStatus().setRead();
            }
        }
        callback.onSuccess(true);
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = messages(type, targetId);
        Collections.reverse(list);
        List<Message> page = new ArrayList<>();
        for (Message message : list) {
            if (page.size() >= count) break;
            if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) page.add(message);
        }
        callback.onSuccess(page);
    }

    /** Up to count messages sent before dateTime (0: from the newest), newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        if (getCurrentConnectionStatus() != ConnectionStatus.CONNECTED) {
            callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        List<Message> list = messages(type, targetId);
        Collections.reverse(list);
        List<Message> page = new ArrayList<>();
        for (Message message : list) {
            if (page.size() >= count) break;
            if (dateTime <= 0 || message.getSentTime() < dateTime) page.add(message);
        }
        callback.onSuccess(page);
    }

    /**
     * Sends as the connected user: the message is kept (with a local messageId) first, then gets its
     * uId and sent time; without a connection, or with a content class not registered, it fails.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        String objectName = message.getObjectName();
        boolean registered;
        synchronized (messageTypes) {
            registered = objectName != null && messageTypes.get(objectName) == message.getContent().getClass();
        }
        if (!registered) {
            callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        String userId = getCurrentUserId();
        message.setSenderUserId(userId);
        message.setSentTime(System.currentTimeMillis());
        message.getReceivedStatus().setRead();
        store(message, false);
        if (userId == null) {
            callback.onError(message, ErrorCode.NOT_CONNECTED);
            return;
        }
        message.setUId(UUID.randomUUID().toString());
        callback.onSuccess(message);
    }

    /**
     * Recalls a message the connected user sent: in the store it becomes a recall notification,
     * which is handed back.
     */
    public void recallMessage(Message message, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage notification = new RecallNotificationMessage();
        ErrorCode error = null;
        synchronized (this) {
            Message stored = find(message.getMessageId());
            if (currentUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (stored == null || stored.getUId() == null) {
                error = ErrorCode.MESSAGE_NOT_FOUND;
            } else if (!currentUserId.equals(stored.getSenderUserId())) {
                error = ErrorCode.NOT_SENDER;
            } else {
                notification.setUserInfo(stored.getContent().getUserInfo());
                stored.setContent(notification);
                Conversation conversation = conversations.get(key(stored.getConversationType(), stored.getTargetId()));
                if (conversation != null && conversation.getLatestMessageId() == stored.getMessageId()) {
                    conversation.setLatestMessage(notification);
                    conversation.setObjectName(stored.getObjectName());
                }
            }
        }
        if (error != null) callback.onError(error);
        else callback.onSuccess(notification);
    }

    /** Deletes the messages of these local ids (ids not kept are skipped); a conversation's latest message follows. */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
                boolean removed = false;
                for (Iterator<Message> it = entry.getValue().iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    if (Arrays.stream(messageIds).anyMatch(m -> m == id)) {
                        it.remove();
                        removed = true;
                    }
                }
                Conversation conversation = conversations.get(entry.getKey());
                if (removed && conversation != null) {
                    List<Message> list = entry.getValue();
                    Message last = list.isEmpty() ? null : list.get(list.size() - 1);
                    conversation.setLatestMessage(last == null ? null : last.getContent());
                    conversation.setLatestMessageId(last == null ? 0 : last.getMessageId());
                    conversation.setObjectName(last == null ? null : last.getObjectName());
                }
            }
        }
        callback.onSuccess(true);
    }

    private synchronized Message find(int messageId) {
        for (List<Message> list : messages.values()) {
            for (Message message : list) {
                if (message.getMessageId() == messageId) return message;
            }
        }
        return null;
    }

    private static boolean ofTypes(Conversation conversation, Conversation.ConversationType[] types) {
        return types == null || types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType());
    }
}
