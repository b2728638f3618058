/*
 * Holds one chat message as a mutable record, and nothing here checks or derives values. Every
 * field is public and also reachable through a getter and setter pair. The full constructor fills
 * all seventeen fields in one call. The empty constructor leaves wrapper fields null and primitive
 * fields zero. Three nested enums supply named integer codes: Type (whose keys the messageType
 * comment points to), Status, and Event; no code here ties them to the fields.
 */
package com.mj.app.galrotor.common.bean;

public class MarsMessage{

    /**
     * Wrapper-typed fields such as this one start as null after the no-argument constructor, and
     * unboxing a null into a primitive throws NullPointerException.
     */
    public String uId;
    public Integer messageId;

    /**
     * 会话类型
     */
    public int conversationType;
    public String objectName;
    public String targetId;
    /**
     * {@link MarsMessage.Type }
     */
    public int messageType;
    public String content;
    public String sendId;
    public String sendName;
    public String sendHeadImg;
    public int permission;
    public String extra;
    public Long sentTime;
    /**
     * Boolean rather than boolean, so it has three states: true, false, and null when never set.
     */
    public Boolean direction;
    public Boolean isRead;
    public Integer status;
    public String cache;

    public MarsMessage(){

    }

    /**
     * Parameter order differs from field order: targetId comes before conversationType, and
     * content comes before objectName. Positional callers must follow this list, not the field
     * list.
     */
    public MarsMessage(String uId, Integer messageId, String targetId, int conversationType, String content, String objectName,
                       int messageType, String sendId, String sendName, String sendHeadImg,
                       int permission, String extra, Long sentTime, Boolean direction, Boolean isRead, Integer status, String cache) {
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

    public String getCache() {
        return this.cache;
    }

    public String getContent() {
        return this.content;
    }

    public int getConversationType() {
        return this.conversationType;
    }

    public Boolean getDirection() {
        return this.direction;
    }

    public String getExtra() {
        return this.extra;
    }

    public Boolean getIsRead() {
        return this.isRead;
    }

    public Integer getMessageId() {
        return this.messageId;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public int getPermission() {
        return this.permission;
    }

    public String getSendHeadImg() {
        return this.sendHeadImg;
    }

    public String getSendId() {
        return this.sendId;
    }

    public String getSendName() {
        return this.sendName;
    }

    public Long getSentTime() {
        return this.sentTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public String getUId() {
        return this.uId;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setDirection(Boolean direction) {
        this.direction = direction;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setSendHeadImg(String sendHeadImg) {
        this.sendHeadImg = sendHeadImg;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSentTime(Long sentTime) {
        this.sentTime = sentTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    /**
     * Holds a single code: RECALL carries value 1, which can be read through getValue or the
     * public field.
     */
    public enum Event {
        /**
         * 撤回
         */
        RECALL("recall", 1);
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

    /**
     * Codes with a lower-case label each: SUCCESS is 1, FAIL is -1, SENT is 0.
     */
    public enum Status {
        /**
         * MSG 消息状态
         */
        SUCCESS("success", 1),
        FAIL("fail", -1),
        SENT("sent", 0);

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

    /**
     * The two negative keys, TIMESTAMP at -1 and RC_TEXT at -2, sit beside keys 0 to 5. Every key
     * is distinct, so getType can match at most one constant.
     */
    public enum Type {
        TIMESTAMP("TIMESTAMP", -1),
        RC_TEXT("RC_TEXT", -2),
        /**
         * 文字
         */
        TEXT("text", 0),
        /**
         * 图文
         */
        IMAGE("image", 1),
        /**
         * 语音
         */
        VOICE("voice", 2),
        /**
         * 文件
         */
        FILE("file", 3),
        /**
         * app 内命令
         */
        RC_CMD("RC:RcCmd", 4),
        /**
         * app 内通知
         */
        RC_NTF("RC:RcNtf", 5);

        public String description;
        public int key;

        Type(String description, int key) {
            this.description = description;
            this.key = key;
        }

        public String getDes() {
            return this.description;
        }

        public int getKey() {
            return this.key;
        }

        /**
         * This is an instance method, so it must be called on some constant, e.g.
         * Type.TEXT.getType(4). It scans values() in declaration order and returns RC_CMD for 4.
         * An unlisted key such as 6 gives null, which callers must check before use.
         */
        public Type getType(int key) {
            for (Type type : Type.values()) {
                if (type.key == key) {
                    return type;
                }
            }
            return null;
        }
    }
}
