/*
 * Describes the MarsImConversation entity to ObjectBox: its names, model id, Java class, one
 * Property per persisted field, and the helpers the store needs. Each Property pairs an ordinal,
 * its index in __ALL_PROPERTIES, with a property id. MarsImConversationCursor reads those ids to
 * tag the values it writes, and the getters here hand the store the cursor factory and the id
 * getter. Static fields initialize top to bottom, so __INSTANCE has to exist before the Property
 * fields that take it.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MarsImConversation_ implements EntityInfo<MarsImConversation> {

    /**
     * Database and entity names are the same string here, but getDbName and getEntityName return
     * them through separate constants.
     */
    public static final String __DB_NAME = "MarsImConversation";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "MarsImConversation";

    public static final Class<MarsImConversation> __ENTITY_CLASS
        = MarsImConversation.class;

    public static final CursorFactory<MarsImConversation> __CURSOR_FACTORY
        = new MarsImConversationCursor.Factory();

    public static final MarsImConversationIdGetter __ID_GETTER
        = new MarsImConversationIdGetter();

    /**
     * Declared ahead of every Property field because each passes __INSTANCE to its constructor;
     * moved below them, they would receive null during static initialization.
     */
    public final static MarsImConversation_ __INSTANCE =
        new MarsImConversation_();

    /**
     * Arguments are the owning entity, ordinal, property id, Java type and name; for id the true
     * flag marks it as the id property, and the last string is its database name.
     */
    public final static Property<MarsImConversation> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");
    /**
     * Property ids run one above the ordinal, from 2 for targetId at ordinal 1 to 22 for belongUid
     * at ordinal 21; the cursor's __ID_ constants are read from these values.
     */
    public final static Property<MarsImConversation> targetId =
        new Property<>(__INSTANCE, 1, 2,
            String.class, "targetId");
    public final static Property<MarsImConversation> conversationTitle =
        new Property<>(__INSTANCE, 2, 3,
            String.class, "conversationTitle");
    public final static Property<MarsImConversation> conversationType =
        new Property<>(__INSTANCE, 3, 4,
            int.class, "conversationType");
    public final static Property<MarsImConversation> latestContent =
        new Property<>(__INSTANCE, 4, 5,
            String.class, "latestContent");
    public final static Property<MarsImConversation> latestMessageId =
        new Property<>(__INSTANCE, 5, 6,
            String.class, "latestMessageId");
    public final static Property<MarsImConversation> objectName =
        new Property<>(__INSTANCE, 6, 7,
            String.class, "objectName");
    public final static Property<MarsImConversation> receivedTime =
        new Property<>(__INSTANCE, 7, 8,
            long.class, "receivedTime");
    public final static Property<MarsImConversation> mentionedCount =
        new Property<>(__INSTANCE, 8, 9,
            int.class, "mentionedCount");
    public final static Property<MarsImConversation> unreadMessageCount =
        new Property<>(__INSTANCE, 9, 10,
            int.class, "unreadMessageCount");
    public final static Property<MarsImConversation> isTop =
        new Property<>(__INSTANCE, 10, 11,
            boolean.class, "isTop");
    public final static Property<MarsImConversation> portraitUrl =
        new Property<>(__INSTANCE, 11, 12,
            String.class, "portraitUrl");
    public final static Property<MarsImConversation> sendId =
        new Property<>(__INSTANCE, 12, 13,
            String.class, "sendId");
    public final static Property<MarsImConversation> sendName =
        new Property<>(__INSTANCE, 13, 14,
            String.class, "sendName");
    public final static Property<MarsImConversation> sendHeadImg =
        new Property<>(__INSTANCE, 14, 15,
            String.class, "sendHeadImg");
    public final static Property<MarsImConversation> permission =
        new Property<>(__INSTANCE, 15, 16,
            int.class, "permission");
    public final static Property<MarsImConversation> extra =
        new Property<>(__INSTANCE, 16, 17,
            String.class, "extra");
    public final static Property<MarsImConversation> sendTime =
        new Property<>(__INSTANCE, 17, 18,
            long.class, "sendTime");
    public final static Property<MarsImConversation> taskId =
        new Property<>(__INSTANCE, 18, 19,
            long.class, "taskId");
    public final static Property<MarsImConversation> taskType =
        new Property<>(__INSTANCE, 19, 20,
            int.class, "taskType");
    public final static Property<MarsImConversation> plId =
        new Property<>(__INSTANCE, 20, 21,
            long.class, "plId");
    public final static Property<MarsImConversation> belongUid =
        new Property<>(__INSTANCE, 21, 22,
            String.class, "belongUid");

    /**
     * Listed in ordinal order, so each Property's ordinal equals its index here, and that match
     * must hold whenever a field is added. The unchecked cast is needed because Java cannot create
     * a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MarsImConversation>[] __ALL_PROPERTIES =
        new Property[]{
            id,
            targetId,
            conversationTitle,
            conversationType,
            latestContent,
            latestMessageId,
            objectName,
            receivedTime,
            mentionedCount,
            unreadMessageCount,
            isTop,
            portraitUrl,
            sendId,
            sendName,
            sendHeadImg,
            permission,
            extra,
            sendTime,
            taskId,
            taskType,
            plId,
            belongUid
        };

    public final static Property<MarsImConversation> __ID_PROPERTY = id;

    @Override
    public Property<MarsImConversation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MarsImConversation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MarsImConversation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Hands the store the shared Factory, which builds a MarsImConversationCursor for a given
     * transaction.
     */
    @Override
    public CursorFactory<MarsImConversation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MarsImConversation> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the entity; MarsImConversationCursor.getId delegates to this same
     * instance through __ID_GETTER, so both use one rule.
     */
    public static final class MarsImConversationIdGetter
        implements IdGetter<MarsImConversation> {

        @Override
        public long getId(MarsImConversation object) {
            return object.getId();
        }
    }
}
