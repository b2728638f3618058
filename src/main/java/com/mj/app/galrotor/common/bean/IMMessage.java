/*
 * Defines the chat message record stored in ObjectBox, with public fields that IMMessageCursor
 * writes and IMMessage_ describes. Three nested enums pair a text label with an int code: Type for
 * message kinds, Event for events, and Status for the values kept in the status field.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox 存储的消息实体
 */

@Entity
public class IMMessage {
    /**
     * The id is set by the caller rather than by the store; when messageId is null the cursor
     * passes 0, the store picks an id, and that id is written back here.
     */
    @Id(assignable = true)
    public Long messageId;
    public String uId;
    public String targetId;
    public int conversationType;
    public String  content;
    public String objectName;
    public int messageType;
    public String sendId;
    public String sendName;
    public String sendHeadImg;
    public int permission;
    public String extra;
    public Long sentTime;
    public Boolean direction;
    public Boolean isRead;
    // 消息发送状态，取值见 Status：SUCCESS = 1 FAIL = -1 SENT = 0
    public Integer status;
    public String cache;

    /**
     * Arguments start with uId and then messageId, unlike the field order, and the receivedTime
     * argument is stored in sentTime.
     */
    public IMMessage(String uId, Long messageId, String targetId, int conversationType, String content, String objectName, int messageType, String sendId, String sendName, String sendHeadImg, int permission, String extra, Long receivedTime, Boolean direction, Boolean isRead, Integer status, String cache) {
        this.uId = uId;
        this.messageId = messageId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
        this.objectName = objectName;
        this.messageType = messageType;
        this.sendId = sendId;
        this.sendName = sendName;
        this.sendHeadImg = sendHeadImg;
        this.permission = permission;
        this.extra = extra;
        this.sentTime = receivedTime;
        this.direction = direction;
        this.isRead = isRead;
        this.status = status;
        this.cache = cache;
    }

    /**
     * Leaves every field at its default: null for the object fields and 0 for the int fields.
     */
    public IMMessage() {

    }

    /**
     * Each constant pairs a text label with an int key. The keys run from -2 to 5 and no two are
     * equal, so getType can find at most one constant for a key.
     */
    public enum Type {
        TIMESTAMP ("TIMESTAMP",-1), // 时间戳
        // 融云
        RC_TEXT ("RC_TEXT",-2), // 融云文本消息
        // 自定义
        TEXT ("text",0),
        IMAGE ("image",1),
        VOICE ("voice",2),
        FILE ("file",3),
        RC_CMD ("RC:RcCmd",4), // 融云撤回消息
        RC_NTF ("RC:RcNtf",5);

        public String description;
        public int key;

        Type(String description, int key) {
            this.description = description;
            this.key = key;
        }


        public String getDes() {
            return description;
        }

        public int getKey() {
            return key;
        }

        // 按 key 取值；没有该 key 时返回 null
        public Type getType(int type) {
            for (Type t : values()) {
                if (t.key == type) {
                    return t;
                }
            }
            return null;
        }

    }

    public enum Event {
        RECALL ("recall",1); // 融云撤回事件

        public String description;
        public int value;

        Event(String description, int value) {
            this.description = description;
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public enum Status {
        // status 1：消息发送成功，-1：消息发送失败，0：消息发送中
        SUCCESS("success",1),
        FAIL("fail",-1),
        SENT("sent",0);
        public String description;
        public int value;

        Status(String description, int value) {
            this.description = description;
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
