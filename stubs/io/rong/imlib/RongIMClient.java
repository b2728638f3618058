package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MentionedInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Rong IM's client (io.rong.imlib.RongIMClient, not served here). It keeps the
 * conversations and their messages in memory and hands every delivered message to its receive
 * listeners. Its public calls are the ones the app's IM helper makes; they come with that helper,
 * on top of the store below.
 */
public class RongIMClient {

    /** Gets each message the client receives; left is how many of the same batch still follow. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private int lastMessageId;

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
}
