/*
 * Writes IMMessage objects into the object database in fixed-size batches of properties. put pairs
 * each field with its property id from IMMessage_, using 0 for null values. It hands the batches
 * to native collect calls: the first call opens the object, and the last closes it and returns the
 * stored id, which is then written back into the entity. The nested Factory lets the store create
 * one of these cursors for each transaction.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMMessageCursor extends Cursor<IMMessage> {
    /**
     * Property ids are read once from the metadata class; for example, __ID_uId resolves to 2.
     */
    private static final IMMessage_.IMMessageIdGetter ID_GETTER = IMMessage_.__ID_GETTER;

    private static final int __ID_uId = IMMessage_.uId.id;
    private static final int __ID_targetId = IMMessage_.targetId.id;
    private static final int __ID_conversationType = IMMessage_.conversationType.id;
    private static final int __ID_content = IMMessage_.content.id;
    private static final int __ID_objectName = IMMessage_.objectName.id;
    private static final int __ID_messageType = IMMessage_.messageType.id;
    private static final int __ID_sendId = IMMessage_.sendId.id;
    private static final int __ID_sendName = IMMessage_.sendName.id;
    private static final int __ID_sendHeadImg = IMMessage_.sendHeadImg.id;
    private static final int __ID_permission = IMMessage_.permission.id;
    private static final int __ID_extra = IMMessage_.extra.id;
    private static final int __ID_sentTime = IMMessage_.sentTime.id;
    private static final int __ID_direction = IMMessage_.direction.id;
    private static final int __ID_isRead = IMMessage_.isRead.id;
    private static final int __ID_status = IMMessage_.status.id;
    private static final int __ID_cache = IMMessage_.cache.id;
    private static final int __ID_belongUid = IMMessage_.belongUid.id;

    public IMMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMMessage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMMessage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMMessage entity) {
        String uId = entity.uId;
        // Every nullable field follows this pattern: a property id of 0 tells the collect call to
        // skip that slot, so null values are not written.
        int __id1 = uId != null ? __ID_uId : 0;
        String targetId = entity.targetId;
        int __id2 = targetId != null ? __ID_targetId : 0;
        String content = entity.content;
        int __id3 = content != null ? __ID_content : 0;
        String objectName = entity.objectName;
        int __id5 = objectName != null ? __ID_objectName : 0;
        // The first batch carries PUT_FLAG_FIRST and four strings. The key argument stays 0 until
        // the final call.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, uId, __id2, targetId, __id3, content, __id5, objectName);

        String sendId = entity.sendId;
        int __id7 = sendId != null ? __ID_sendId : 0;
        String sendName = entity.sendName;
        int __id8 = sendName != null ? __ID_sendName : 0;
        String sendHeadImg = entity.sendHeadImg;
        int __id9 = sendHeadImg != null ? __ID_sendHeadImg : 0;
        String extra = entity.extra;
        int __id12 = extra != null ? __ID_extra : 0;
        collect400000(this.cursor, 0, 0, __id7, sendId, __id8, sendName, __id9, sendHeadImg, __id12, extra);

        String cache = entity.cache;
        int __id18 = cache != null ? __ID_cache : 0;
        String belongUid = entity.belongUid;
        int __id19 = belongUid != null ? __ID_belongUid : 0;
        Long sentTime = entity.sentTime;
        int __id13 = sentTime != null ? __ID_sentTime : 0;
        Integer status = entity.status;
        int __id16 = status != null ? __ID_status : 0;
        Boolean direction = entity.direction;
        int __id14 = direction != null ? __ID_direction : 0;
        // Boxed sentTime and status are unboxed only when their id is non-zero, which keeps a null
        // from throwing. direction is written as 1 or 0. The int fields cannot be null, so they
        // always go in with their real ids, and the unused slots pass 0 and null.
        collect313311(this.cursor, 0, 0, __id18, cache, __id19, belongUid, 0, null, 0, null, __id13, __id13 != 0 ? sentTime : 0, __ID_conversationType, entity.conversationType, __ID_messageType, entity.messageType, __ID_permission, entity.permission, __id16, __id16 != 0 ? status : 0, __id14, __id14 != 0 && direction ? 1 : 0, 0, 0, 0, 0);

        Long messageId = entity.messageId;
        Boolean isRead = entity.isRead;
        int __id17 = isRead != null ? __ID_isRead : 0;
        // The final batch carries PUT_FLAG_COMPLETE and the key: 0 when messageId is null,
        // otherwise the caller's id. For example, an entity with a null messageId and isRead true
        // sends key 0 and a 1 for isRead, and the id returned by the store replaces the null.
        long __assignedId = collect004000(this.cursor, messageId != null ? messageId : 0, PUT_FLAG_COMPLETE, __id17, __id17 != 0 && isRead ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.messageId = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<IMMessage> {
        @Override
        public Cursor<IMMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMMessageCursor(tx, cursor, boxStore);
        }
    }
}
