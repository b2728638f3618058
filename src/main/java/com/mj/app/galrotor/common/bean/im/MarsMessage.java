/*
 * Holds one chat message as a locally stored ObjectBox entity, with its sender, target
 * conversation, type, content, read state and the user the data belongs to. The full constructor
 * derives the database id from uId through AppUtils.hashString. The short constructor leaves id
 * null so the store assigns one on put, and sets belongUid to the current user. The nested Type
 * enum ties each message kind's objectName to a numeric messageType and a short label, and
 * setMessageTye and getMessageTye convert between a Type and that stored pair. Status and Event
 * supply integer codes.
 */
package com.mj.app.galrotor.common.bean.im;

import com.mj.app.galrotor.user.bean.User;

import app.util.AppUtils;

import io.objectbox.annotation.Entity;

/**
 * 本地保存
 */
@Entity
public class MarsMessage {
    public String getBelongUid() {
        return belongUid;
    }

    public String getCache() {
        return cache;
    }

    public String getContent() {
        return content;
    }

    public int getConversationType() {
        return conversationType;
    }

    /**
     * Computed, not read from the direction field: true when sendId differs from the current
     * user's id. A null sendId also gives true, since equals(null) is false. Whatever setDirection
     * stored is not consulted here, and the cursor persists this computed value.
     */
    public Boolean getDirection() {
        return !User.Companion.getDefault().getUserId().equals(sendId);
    }

    public String getExtra() {
        return extra;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Long getMessageType() {
        return messageType;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getPermission() {
        return permission;
    }

    /**
     * Same isRead field as getIsRead, under a second accessor name.
     */
    public Boolean getRead() {
        return isRead;
    }

    public String getSendHeadImg() {
        return sendHeadImg;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public Long getSentTime() {
        return sentTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * getUId and getuId both return uId; the cursor reads it through getUId.
     */
    public String getUId() {
        return uId;
    }

    public String getuId() {
        return uId;
    }

    public void setBelongUid(String belongUid) {
        this.belongUid = belongUid;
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

    public void setId(final Long id) {
        this.id = id;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    /**
     * Sets objectName and messageType from one Type so the pair stays consistent. setObjectName
     * and setMessageType can set them separately and let them disagree.
     */
    public void setMessageTye(Type type) {
        this.objectName = type.objectName;
        this.messageType = type.type;
    }

    /** The Type of messageType (UNKNOWN for none), as setMessageTye sets it. */
    public Type getMessageTye() {
        // Only messageType is looked up; objectName plays no part in the result.
        return Type.getType(messageType);
    }

    public void setMessageType(Long messageType) {
        this.messageType = messageType;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setRead(Boolean read) {
        isRead = read;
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

    public void setUId(String UId) {
        uId = UId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * Store key. The cursor writes null as 0 on put and copies the assigned id back through setId.
     */
    private Long id;

    private String uId;


    /**
     * 消息ID
     */
    private Integer messageId;
    /**
     * 所属会话Id（targetID）
     */
    private String targetId;
    /**
     * 会话类型
     */
    private int conversationType;
    private String content;//消息内容描述
    private String objectName;//消息类型
    private Long messageType;//自定义消息类型
    private String sendId;//消息发起者
    private String sendName;//发起者姓名
    private String sendHeadImg;//头像URL
    private int permission;
    private String extra;//多扩展属性 Json字符串存储
    private Long sentTime;
    /**
     * true: 别人 false: 自己
     */
    private Boolean direction;
    private Boolean isRead;
    private Integer status;
    private String cache;

    /**
     * Starts as an empty string rather than null, so an object made with the no-arg constructor
     * still has belongUid written on put.
     */
    private String belongUid = "";//属于谁的数据

    public MarsMessage(String uId, Integer messageId, String targetId, int conversationType, String Content, String objectName, Long messageType, String sendId, String sendName, String sendHeadImg, int permission, String extra, Long sentTime, Boolean direction, Boolean isRead, Integer status, String cache, String belongUid) {
        // The key is taken from a hash of uId instead of being left for the store to assign.
        this.id = AppUtils.INSTANCE.hashString(uId);
        this.uId = uId;
        this.messageId = messageId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = Content;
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
        this.belongUid = belongUid;
    }

    /**
     * Fills the remaining text fields with empty strings and sets permission to 1. direction is
     * left null, and getDirection computes it anyway. belongUid is the current user's id.
     */
    public MarsMessage(String uId, Integer messageId, String targetId, String sendId, int conversationType, Type type, Long sentTime, Boolean isRead, Integer status) {
        this.uId = uId;
        this.messageId = messageId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = "";
        this.objectName = type.objectName;
        this.messageType = type.type;
        this.sendId = sendId;
        this.sendName = "";
        this.sendHeadImg = "";
        this.permission = 1;
        this.extra = "";
        this.sentTime = sentTime;
        this.isRead = isRead;
        this.status = status;
        this.cache = "";
        this.belongUid = User.Companion.getDefault().getUserId();
    }

    public MarsMessage() {
    }

    /** A notification with a title and a link or media (LINK_NTF, MEDIA_NTF), not a chat line. */
    public boolean isRichText() {
        // Each call to getMessageTye does a linear scan of Type.values().
        return getMessageTye() == Type.LINK_NTF || getMessageTye() == Type.MEDIA_NTF;
    }

    /**
     * Each constant carries an objectName (SYSTEM_NTF's matches the Mars:SystemNtf tag used by
     * MarsSystemNtfMessage), a numeric type, a short label in extra, and a hasFile flag. hasFile
     * is true only for IMAGE, VOICE and FILE. Types 0 to 8 pair with tag-style names, negative
     * types with event kinds, and -99 marks UNKNOWN.
     */
    public enum Type {
        UNKNOWN("未知消息", -99L, "不支持的消息", false),
        TIMESTAMP("TIMESTAMP", -1L, "", false),
        RC_TEXT("RC_TEXT", -2L, "", false),
        RECALL("RECALL", -3L, "撤回了消息", false),
        TASK_NEW("TASK_NEW", -4L, "", false),
        TASK_UPDATE("TASK_UPDATE", -5L, "", false),
        CONTENT("CONTENT", -6L, "", false),
        TEXT("Mars:TextMsg", 0L, "", false),
        IMAGE("Mars:ImgMsg", 1L, "[图片]", true),
        VOICE("Mars:VoiceMsg", 2L, "[语音]", true),
        FILE("Mars:FileMsg", 3L, "[文件]", true),
        RC_CMD("RC:RcCmd", 4L, "[通知]", false),
        RC_NTF("RC:RcNtf", 5L, "[通知]", false),
        MEDIA_NTF("Mars:mediaNtf", 6L, "[通知]", false),
        LINK_NTF("Mars:linkNtf", 7L, "[通知]", false),
        SYSTEM_NTF("Mars:SystemNtf", 8L, "[系统通知]", false),
        CREATE_GROUP("CREATE_GROUP", -7L, "创建了群组", false),
        ADD_GROUP("ADD_GROUP", -8L, "加入了群组", false),
        CHANGE_GROUP_OWNER("CHANGE_GROUP_OWNER", -9L, "成为了新群主", false),
        DEL_GROUP_ITEM("DEL_GROUP_ITEM", -10L, "移出了群组", false),
        DELETE_GROUP("DELETE_GROUP", -11L, "解散了群组", false),
        ADD_WHITE_LIST("ADD_WHITE_LIST", -12L, "加入了白名单", false),
        DEL_WHITE_LIST("DEL_WHITE_LIST", -13L, "移出了白名单", false),
        RECALL_FROM_SRHVER("RECALL_FROM_SRHVER", -14L, "撤回了消息", false);

        private final String objectName;
        private final Long type;
        private final String extra;
        private final Boolean hasFile;

        Type(String objectName, Long type, String extra, boolean hasFile) {
            this.objectName = objectName;
            this.type = type;
            this.extra = extra;
            this.hasFile = hasFile;
        }

        /**
         * Returns objectName, the same as getObjectName.
         */
        public String getDes() {
            return this.objectName;
        }

        public String getExtra() {
            return this.extra;
        }

        public Boolean getHasFile() {
            return this.hasFile;
        }

        public String getObjectName() {
            return this.objectName;
        }

        public Long getType() {
            return this.type;
        }

        /**
         * Scans every constant and falls back to UNKNOWN when none matches, so null also yields
         * UNKNOWN. For example, getType(6L) returns MEDIA_NTF.
         */
        public static Type getType(Long type) {
            for (Type typeT : Type.values()) {
                if (typeT.type == type) {
                    return typeT;
                }
            }
            return UNKNOWN;
        }

        /**
         * Matches on objectName: "Mars:SystemNtf" gives SYSTEM_NTF, while null or an unlisted name
         * gives UNKNOWN.
         */
        public static Type getType(String name) {
            for (Type typeT : Type.values()) {
                if (typeT.objectName.equals(name)) {
                    return typeT;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Integer codes for send outcome, exposed only through getValue: SUCCESS 1, FAIL -1, SENT 0.
     */
    public enum Status {
        SUCCESS("success", 1),
        FAIL("fail", -1),
        SENT("sent", 0);

        private String description;
        private int value;

        Status(String description, int value) {
            this.description = description;
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Holds a single event code, RECALL with value 1.
     */
    public enum Event {
        RECALL("recall", 1);

        private String description;
        private int value;

        Event(String description, int value) {
            this.description = description;
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
