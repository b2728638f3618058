/*
 * Holds one entry of a conversation list: target, title, latest message, unread and mention
 * counts, sender details, a sent time and task fields, with a getter and a setter for each. Only
 * the full constructor fills defaults: a null sendName or extra becomes an empty string, and a
 * null sentTime becomes the current time. The no-argument constructor and the setters store values
 * as given, so those fields can still be null when the object is built that way.
 */
package com.mj.app.galrotor.common.bean;

/**
 * 和RongCloud的Conversation融合
 */
public class MarsConversation {
    /**
     * 获取此条会话的发送者的 id。
     */
    public String targetId;
    /**
     * 获取此条会话的标题，若此会话无标题，则返回空字符串。
     */
    public String conversationTitle;
    /**
     * 获取此条会话的类型。
     */
    public int conversationType;
    /**
     * 获取此条会话的最新消息的内容。
     */
    public String latestContent;

    /**
     * 获取当前会话的最新消息 id。
     */
    public String latestMessageId;

    /**
     * 获取消息类型。
     */

    public String objectName;

    /**
     * 获取此条会话的最新接收消息时间戳，即SDK接收到该消息的时间。
     */
    public long receivedTime;

    /**
     * 获取此条会话每个会话未读被@消息的个数。
     */
    public int mentionedCount;
    /**
     * 获取此条会话每个会话的未读消息数。
     */
    public int unreadMessageCount;
    /**
     * 会话是否被置顶
     */
    public boolean isTop;
    /**
     * 获取头像 URL 地址。
     */
    public String portraitUrl;
    /**
     * 消息用户的 id.
     */
    public String sendId;
    /**
     * 消息用户的昵称
     */
    public String sendName;
    /**
     * 消息用户的头像
     */
    public String sendHeadImg;

    public int permission;

    public String extra;

    /**
     * 未传入时取创建时的当前时间
     */
    public Long sentTime;

    public Long taskId;
    public int taskType;
    public Long plId;

    /**
     * Example: passing null for sendName, extra and sentTime yields sendName "", extra "" and a
     * sentTime equal to System.currentTimeMillis() at this call. Every other argument, including
     * null strings such as conversationTitle or portraitUrl, is stored unchanged.
     */
    public MarsConversation(String targetId, String conversationTitle, int conversationType, String latestContent, String latestMessageId, String objectName, long receivedTime, int mentionedCount, int unreadMessageCount, boolean isTop, String portraitUrl, String sendId, String sendName, String sendHeadImg, int permission, String extra, Long sentTime, Long taskId, int taskType, Long plId) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.conversationType = conversationType;
        this.latestContent = latestContent;
        this.latestMessageId = latestMessageId;
        this.objectName = objectName;
        this.receivedTime = receivedTime;
        this.mentionedCount = mentionedCount;
        this.unreadMessageCount = unreadMessageCount;
        this.isTop = isTop;
        this.portraitUrl = portraitUrl;
        this.sendId = sendId;
        this.sendName = sendName == null ? "" : sendName;
        this.sendHeadImg = sendHeadImg;
        this.permission = permission;
        this.extra = extra == null ? "" : extra;
        // The default time is taken once, when the object is built, not when the value is later
        // read.
        this.sentTime = sentTime == null ? System.currentTimeMillis() : sentTime;
        this.taskId = taskId;
        this.taskType = taskType;
        this.plId = plId;
    }

    /**
     * Leaves all fields unset, so sendName, extra and sentTime stay null here, unlike with the
     * full constructor.
     */
    public MarsConversation() {
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Returns an empty string for a null title, so this getter never returns null even though the
     * field can hold it.
     */
    public String getConversationTitle() {
        return conversationTitle == null ? "" : conversationTitle;
    }

    /**
     * Stores null as given; the getter above turns it into an empty string when it is read.
     */
    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public void setLatestContent(String latestContent) {
        this.latestContent = latestContent;
    }

    public String getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(String latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * receivedTime is a primitive long and reads as 0 if never set, whereas sentTime is boxed and
     * can be null.
     */
    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public int getMentionedCount() {
        return mentionedCount;
    }

    public void setMentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    /**
     * Can return null when the object came from the no-argument constructor or from
     * setSendName(null); only the full constructor replaces null with an empty string.
     */
    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendHeadImg() {
        return sendHeadImg;
    }

    public void setSendHeadImg(String sendHeadImg) {
        this.sendHeadImg = sendHeadImg;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    /**
     * As with getSendName, null is possible unless the value came through the full constructor,
     * which replaces null with an empty string.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Boxed, so it returns null for an instance built with the no-argument constructor or after
     * setSentTime(null); code that unboxes the result must check for null first.
     */
    public Long getSentTime() {
        return sentTime;
    }

    public void setSentTime(Long sentTime) {
        this.sentTime = sentTime;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public Long getPlId() {
        return plId;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
    }
}
