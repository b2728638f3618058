/*
 * A chat message row stored in the object database, keyed by a message id that the caller may set.
 * The nested enums pair readable names with int codes.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class IMMessage {
    /**
     * With assignable set, the cursor stores a non-null messageId exactly as given. A null
     * messageId is sent as 0, so the store picks a new id.
     */
    @Id(assignable = true)
    public Long messageId;
    /**
     * Only belongUid has an initializer, an empty string; the other strings start null. The long
     * constructor never sets belongUid, so it keeps that initial value there.
     */
    public String uId, targetId, sendId, sendName, sendHeadImg, content, objectName, extra, cache, belongUid = "";
    public int conversationType, messageType, permission;
    public Boolean direction, isRead;
    public Long sentTime;
    public Integer status;

    public IMMessage(String uId, Long messageId, String targetId, int conversationType, String content, String objectName, int messageType,
                     String sendId, String sendName, String sendHeadImg, int permission, String extra, Long sentTime,
                     Boolean direction, Boolean isRead, Integer status, String cache) {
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
        this.sentTime = sentTime;
        this.direction = direction;
        this.isRead = isRead;
        this.status = status;
        this.cache = cache;
    }

    public IMMessage() {

    }

    /**
     * Each key is distinct: TIMESTAMP and RC_TEXT use -1 and -2, and the other constants use 0 to
     * 5.
     */
    public enum Type {
        TIMESTAMP("TIMESTAMP", -1),
        RC_TEXT("RC_TEXT", -2),
        TEXT("text", 0),
        IMAGE("image", 1),
        VOICE("voice", 2),
        FILE("file", 3),
        RC_CMD("RC:RcCmd", 4),
        RC_NTF("RC:RcNtf", 5);
        private String des;
        private int key;

        Type(String des, int key) {
            this.des = des;
            this.key = key;
        }

        public String getDes() {
            return des;
        }

        public int getKey() {
            return key;
        }

        /**
         * Scans values() in declaration order and returns null when no key matches. It is an
         * instance method, so it must be called on a constant. For example, TEXT.getType(3)
         * returns FILE and TEXT.getType(7) returns null.
         */
        public Type getType(int key) {
            for (Type type : values()) {
                if (type.key == key) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum Event {
        RECALL("recall", 1);
        private String des;
        private int value;

        Event(String des, int values) {
            this.des = des;
            this.value = values;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Status {
        SUCCESS("success", 1),
        FAIL("fail", -1),
        SENT("sent", 0);
        private String des;
        private int value;

        Status(String des, int values) {
            this.des = des;
            this.value = values;
        }

        public int getValue() {
            return value;
        }
    }
}
