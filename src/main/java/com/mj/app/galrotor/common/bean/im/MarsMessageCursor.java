/*
 * Writes MarsMessage objects into the ObjectBox store and reports their ids. put reads the entity
 * through its getters and hands the values to the store in four collect calls. The first call is
 * flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and that last call returns the id the
 * store used, which put copies back into the entity. Property ids come from MarsMessage_, and the
 * nested Factory lets the store build one cursor per transaction.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Properly sets a new ID to the passed-in entity object after putting it.
 */
public final class MarsMessageCursor extends Cursor<MarsMessage> {
    /**
     * Shared id getter from MarsMessage_, which turns a null id into 0.
     */
    private final static MarsMessage_.MarsMessageIdGetter ID_GETTER = MarsMessage_.__ID_GETTER;

    private final static int __ID_uId = MarsMessage_.uId.id;
    private final static int __ID_messageId = MarsMessage_.messageId.id;
    private final static int __ID_targetId = MarsMessage_.targetId.id;
    private final static int __ID_conversationType = MarsMessage_.conversationType.id;
    private final static int __ID_content = MarsMessage_.content.id;
    private final static int __ID_objectName = MarsMessage_.objectName.id;
    private final static int __ID_messageType = MarsMessage_.messageType.id;
    private final static int __ID_sendId = MarsMessage_.sendId.id;
    private final static int __ID_sendName = MarsMessage_.sendName.id;
    private final static int __ID_sendHeadImg = MarsMessage_.sendHeadImg.id;
    private final static int __ID_permission = MarsMessage_.permission.id;
    private final static int __ID_extra = MarsMessage_.extra.id;
    private final static int __ID_sentTime = MarsMessage_.sentTime.id;
    private final static int __ID_direction = MarsMessage_.direction.id;
    private final static int __ID_isRead = MarsMessage_.isRead.id;
    private final static int __ID_status = MarsMessage_.status.id;
    private final static int __ID_cache = MarsMessage_.cache.id;
    private final static int __ID_belongUid = MarsMessage_.belongUid.id;

    public MarsMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MarsMessage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MarsMessage entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MarsMessage entity) {
        String uId = entity.getUId();
        // A property id of 0 marks the slot as absent, so a null string is left unwritten instead
        // of being stored. Every nullable value below follows the same pattern.
        int __id2 = uId != null ? __ID_uId : 0;
        String targetId = entity.getTargetId();
        int __id4 = targetId != null ? __ID_targetId : 0;
        String content = entity.getContent();
        int __id8 = content != null ? __ID_content : 0;
        String objectName = entity.getObjectName();
        int __id9 = objectName != null ? __ID_objectName : 0;

        // First batch of four strings: uId, targetId, content and objectName. PUT_FLAG_FIRST opens
        // the object on the native cursor handle.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, uId, __id4, targetId, __id8, content, __id9,
                objectName);

        String sendId = entity.getSendId();
        int __id14 = sendId != null ? __ID_sendId : 0;
        String sendName = entity.getSendName();
        int __id15 = sendName != null ? __ID_sendName : 0;
        String sendHeadImg = entity.getSendHeadImg();
        int __id16 = sendHeadImg != null ? __ID_sendHeadImg : 0;
        String extra = entity.getExtra();
        int __id18 = extra != null ? __ID_extra : 0;

        // Flag 0 continues the same object with the next four strings.
        collect400000(cursor, 0, 0, __id14, sendId, __id15, sendName, __id16, sendHeadImg, __id18, extra);

        String cache = entity.getCache();
        int __id19 = cache != null ? __ID_cache : 0;
        String belongUid = entity.getBelongUid();
        int __id20 = belongUid != null ? __ID_belongUid : 0;
        Long messageType = entity.getMessageType();
        int __id7 = messageType != null ? __ID_messageType : 0;
        Long sentTime = entity.getSentTime();
        int __id13 = sentTime != null ? __ID_sentTime : 0;
        Integer messageId = entity.getMessageId();
        int __id3 = messageId != null ? __ID_messageId : 0;
        Integer status = entity.getStatus();
        int __id17 = status != null ? __ID_status : 0;

        // Carries cache and belongUid, two empty string slots, then the numbers. conversationType
        // and permission are primitive ints, so they always get their property ids and are always
        // written. Null Long and Integer values go in as 0 under id 0.
        collect313311(cursor, 0, 0, __id19, cache, __id20, belongUid, 0, null, 0, null, __id7,
                __id7 != 0 ? messageType : 0, __id13, __id13 != 0 ? sentTime : 0, __id3,
                __id3 != 0 ? messageId : 0, __ID_conversationType, entity.getConversationType(),
                __ID_permission, entity.getPermission(), __id17, __id17 != 0 ? status : 0, 0, 0, 0, 0);

        Long id = entity.getId();
        // getDirection derives this value from sendId and the current user, so the stored
        // direction never reflects setDirection.
        Boolean direction = entity.getDirection();
        int __id5 = direction != null ? __ID_direction : 0;
        Boolean isRead = entity.getIsRead();
        int __id6 = isRead != null ? __ID_isRead : 0;

        // Booleans are written as 1 or 0. An id of 0 (a null id) lets the store pick a new id;
        // otherwise the given id is used. PUT_FLAG_COMPLETE closes the object and returns its id.
        long __assignedId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, __id5, __id5 != 0 && direction ? 1 : 0,
                __id6, __id6 != 0 && isRead ? 1 : 0, 0, 0, 0, 0);

        // Written back so that a later put of the same object targets the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Handed out through MarsMessage_.__CURSOR_FACTORY; the store calls createCursor with the
     * transaction and the native cursor handle.
     */
    public static final class Factory implements CursorFactory<MarsMessage> {
        @Override
        public Cursor<MarsMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MarsMessageCursor(tx, cursor, boxStore);
        }
    }
}
