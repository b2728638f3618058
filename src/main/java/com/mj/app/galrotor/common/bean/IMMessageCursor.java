/*
 * Writes IMMessage objects into ObjectBox. put gathers the sixteen non-id fields and the id
 * through four native collect calls, then stores the id the store returns back on the entity. The
 * __ID_ constants copy property ids from IMMessage_ when the class loads, and Factory lets the
 * store create a cursor for each transaction.
 */
package com.mj.app.galrotor.common.bean;

import h.a.k.b;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox Cursor
 */
public final class IMMessageCursor extends Cursor<IMMessage> {
    public static final IMMessage_.IMMessageIdGetter ID_GETTER = IMMessage_.__ID_GETTER;
    public final static int __ID_uId = IMMessage_.uId.a;
    public final static int __ID_targetId = IMMessage_.targetId.a;
    public final static int __ID_conversationType = IMMessage_.conversationType.a;
    public final static int __ID_content = IMMessage_.content.a;
    public final static int __ID_objectName = IMMessage_.objectName.a;
    public final static int __ID_messageType = IMMessage_.messageType.a;
    public final static int __ID_sendId = IMMessage_.sendId.a;
    public final static int __ID_sendName = IMMessage_.sendName.a;
    public final static int __ID_sendHeadImg = IMMessage_.sendHeadImg.a;
    public final static int __ID_permission = IMMessage_.permission.a;
    public final static int __ID_extra = IMMessage_.extra.a;
    public final static int __ID_sentTime = IMMessage_.sentTime.a;
    public final static int __ID_direction = IMMessage_.direction.a;
    public final static int __ID_isRead = IMMessage_.isRead.a;
    public final static int __ID_status = IMMessage_.status.a;
    public final static int __ID_cache = IMMessage_.cache.a;

    public IMMessageCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, IMMessage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMMessage entity) {
        // Reads messageId through the shared getter, so a null id reads as 0.
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public final long put(IMMessage entity) {
        // For each nullable field, the property id becomes 0 when the value is null, and the
        // collect call then skips that slot instead of writing it.
        int __id6 = entity.uId != null ? __ID_uId : 0;
        int __id7 = entity.targetId != null ? __ID_targetId : 0;
        int __id17 = entity.content != null ? __ID_content : 0;
        int __id20 = entity.objectName != null ? __ID_objectName : 0;
        // The flag 1 here and the 2 in the final call open and close one put, so these four calls
        // must run in this order.
        collect400000(this.cursor, 0, 1, __id6, entity.uId, __id7, entity.targetId, __id17, entity.content, __id20, entity.objectName);

        int __id8 = entity.sendId != null ? __ID_sendId : 0;
        int __id9 = entity.sendName != null ? __ID_sendName : 0;
        int __id10 = entity.sendHeadImg != null ? __ID_sendHeadImg : 0;
        int __id12 = entity.extra != null ? __ID_extra : 0;
        collect400000(this.cursor, 0, 0, __id8, entity.sendId, __id9, entity.sendName, __id10, entity.sendHeadImg,
                __id12, entity.extra);

        int __id21 = entity.cache != null ? __ID_cache : 0;
        int __id13 = entity.sentTime != null ? __ID_sentTime : 0;
        int __id15 = entity.status != null ? __ID_status : 0;
        int __id19 = entity.direction != null ? __ID_direction : 0;
        // Boxed numbers and Booleans are unboxed only when their id is non-zero, which avoids a
        // NullPointerException on null. A true direction is written as 1 and false as 0, and the
        // three int fields are always written.
        collect313311(this.cursor, 0, 0, __id21, entity.cache, 0, null, 0, null, 0, null,
                __id13, __id13 != 0 ? entity.sentTime : 0, __ID_conversationType, entity.conversationType,__ID_messageType,
                entity.messageType, __ID_permission, entity.permission, __id15, __id15 != 0 ? entity.status : 0,
                __id19, __id19 != 0 && entity.direction ? 1 : 0, 0, 0, 0, 0);

        int __id18 = entity.isRead != null ? __ID_isRead : 0;
        // Example: a message whose messageId is null passes 0, gets a new id from the store, and
        // that id is written into messageId; a non-null id is passed as given.
        long id = Cursor.collect004000(this.cursor, entity.messageId != null ? entity.messageId : 0, 2, __id18, __id18 != 0 && entity.isRead ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.messageId = id;
        return id;
    }

    public static final class Factory implements b<IMMessage> {
        @Override
        public Cursor<IMMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Creates one cursor bound to the given transaction and raw native cursor.
            return new IMMessageCursor(tx, cursor, boxStore);
        }
    }
}
