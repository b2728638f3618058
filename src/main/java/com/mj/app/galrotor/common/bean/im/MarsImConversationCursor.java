/*
 * Writes MarsImConversation objects into an ObjectBox store. put reads each persisted getter and
 * passes the values to the native cursor in four collect calls. The first call is flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, so the batches must keep that order, and only the
 * last one returns the stored id. Property ids come from the static Property fields of
 * MarsImConversation_, which in turn hands the nested Factory to the store so it can build a
 * cursor per transaction.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MarsImConversationCursor extends Cursor<MarsImConversation> {

    private static final MarsImConversation_.MarsImConversationIdGetter ID_GETTER
        = MarsImConversation_.__ID_GETTER;
    /**
     * Numeric property ids copied from MarsImConversation_, e.g. 2 for targetId and 22 for
     * belongUid; put tags every value with one so the store knows which column it fills.
     */
    private final static int __ID_targetId = MarsImConversation_.targetId.id;
    private final static int __ID_conversationTitle =
        MarsImConversation_.conversationTitle.id;
    private final static int __ID_conversationType =
        MarsImConversation_.conversationType.id;
    private final static int __ID_latestContent =
        MarsImConversation_.latestContent.id;
    private final static int __ID_latestMessageId =
        MarsImConversation_.latestMessageId.id;
    private final static int __ID_objectName = MarsImConversation_.objectName.id;
    private final static int __ID_receivedTime =
        MarsImConversation_.receivedTime.id;
    private final static int __ID_mentionedCount =
        MarsImConversation_.mentionedCount.id;
    private final static int __ID_unreadMessageCount =
        MarsImConversation_.unreadMessageCount.id;
    private final static int __ID_isTop = MarsImConversation_.isTop.id;
    private final static int __ID_portraitUrl = MarsImConversation_.portraitUrl.id;
    private final static int __ID_sendId = MarsImConversation_.sendId.id;
    private final static int __ID_sendName = MarsImConversation_.sendName.id;
    private final static int __ID_sendHeadImg = MarsImConversation_.sendHeadImg.id;
    private final static int __ID_permission = MarsImConversation_.permission.id;
    private final static int __ID_extra = MarsImConversation_.extra.id;
    private final static int __ID_sendTime = MarsImConversation_.sendTime.id;
    private final static int __ID_taskId = MarsImConversation_.taskId.id;
    private final static int __ID_taskType = MarsImConversation_.taskType.id;
    private final static int __ID_plId = MarsImConversation_.plId.id;
    private final static int __ID_belongUid = MarsImConversation_.belongUid.id;

    public MarsImConversationCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
        super(tx, cursor, MarsImConversation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MarsImConversation entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * A 0 from entity.getId() marks a new object, so the store assigns an id; that id is written
     * back with setId and also returned.
     */
    @Override
    public final long put(MarsImConversation entity) {
        String targetId = entity.getTargetId();
        // A null string gets id 0, which makes the collect call skip that slot instead of storing
        // a value; e.g. targetId "a" gives __id1 = 2, while null gives 0.
        int __id1 = targetId != null ? __ID_targetId : 0;
        String conversationTitle = entity.getConversationTitle();
        int __id2 = conversationTitle != null ? __ID_conversationTitle : 0;
        String latestContent = entity.getLatestContent();
        int __id5 = latestContent != null ? __ID_latestContent : 0;
        String latestMessageId = entity.getLatestMessageId();
        int __id6 = latestMessageId != null ? __ID_latestMessageId : 0;

        // First batch of four string slots; the id argument is 0 here because only the closing
        // call carries the real object id.
        collect400000(cursor, 0,
            PUT_FLAG_FIRST,
            __id1,
            targetId,
            __id2,
            conversationTitle,
            __id5,
            latestContent, __id6, latestMessageId);

        String objectName = entity.getObjectName();
        int __id7 = objectName != null ? __ID_objectName : 0;
        String portraitUrl = entity.getPortraitUrl();
        int __id12 = portraitUrl != null ? __ID_portraitUrl : 0;
        String sendId = entity.getSendId();
        int __id13 = sendId != null ? __ID_sendId : 0;
        String sendName = entity.getSendName();
        int __id14 = sendName != null ? __ID_sendName : 0;

        // Middle batch: flag 0 neither opens nor closes the put.
        collect400000(cursor, 0, 0,
            __id7,
            objectName,
            __id12,
            portraitUrl,
            __id13,
            sendId, __id14, sendName);

        String sendHeadImg = entity.getSendHeadImg();
        int __id15 = sendHeadImg != null ? __ID_sendHeadImg : 0;
        String extra = entity.getExtra();
        int __id17 = extra != null ? __ID_extra : 0;
        String belongUid = entity.getBelongUid();
        int __id22 = belongUid != null ? __ID_belongUid : 0;

        // Three string pairs, an empty byte-array slot (id 0, null), three long pairs for the two
        // times and the task id, three int pairs for type and counts, then four zeros that leave
        // two numeric slots unused.
        collect313311(cursor, 0, 0,
            __id15,
            sendHeadImg,
            __id17,
            extra,
            __id22,
            belongUid, 0, null, __ID_receivedTime, entity.getReceivedTime(),
            __ID_sendTime, entity.getSendTime(), __ID_taskId,
            entity.getTaskId(), __ID_conversationType,
            entity.getConversationType(), __ID_mentionedCount,
            entity.getMentionedCount(), __ID_unreadMessageCount,
            entity.getUnreadMessageCount(), 0, 0, 0, 0);
        // Four long-typed slots: plId, permission and taskType widened to long, and isTop stored
        // as 1 or 0; PUT_FLAG_COMPLETE makes this call finish the put and return the id.
        long __assignedId =
            collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_plId,
                entity.getPlId(), __ID_permission, entity.getPermission(),
                __ID_taskType,
                entity.getTaskType(),
                __ID_isTop,
                entity.isTop() ? 1 : 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<MarsImConversation> {
        @Override
        public Cursor<MarsImConversation> createCursor(Transaction tx,
            long cursorHandle, BoxStore boxStoreForEntities) {
            return new MarsImConversationCursor(tx, cursorHandle,
                boxStoreForEntities);
        }
    }
}
