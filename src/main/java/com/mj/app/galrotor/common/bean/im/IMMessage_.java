/*
 * Describes IMMessage to the object database: its entity id and name, and for each property its
 * position, id, Java type and name. It also marks which property is the key and supplies the
 * objects that read keys and create cursors. IMMessageCursor takes its property ids from here, and
 * the store reaches the cursor factory and id getter through the EntityInfo methods.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IMMessage_ implements EntityInfo<IMMessage> {
    public static final Class<IMMessage> __ENTITY_CLASS = IMMessage.class;
    public static final String __DB_NAME = "IMMessage";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "IMMessage";
    public static final CursorFactory<IMMessage> __CURSOR_FACTORY = new IMMessageCursor.Factory();
    public static final IMMessageIdGetter __ID_GETTER = new IMMessageIdGetter();
    /**
     * __INSTANCE is declared before the properties because each Property is built with it. Static
     * fields initialize in order, so moving it lower would give them null.
     */
    public static final IMMessage_ __INSTANCE = new IMMessage_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id, the type and the name.
     * Only messageId also passes true to mark it as the key, together with its database name.
     * Positions run from 0 to 17 and ids from 1 to 18, each id one above its position.
     */
    public static final Property<IMMessage> messageId = new Property<>(__INSTANCE, 0, 1, Long.class, "messageId", true, "messageId");
    public static final Property<IMMessage> uId = new Property<>(__INSTANCE, 1, 2, String.class, "uId");
    public static final Property<IMMessage> targetId = new Property<>(__INSTANCE, 2, 3, String.class, "targetId");
    public static final Property<IMMessage> conversationType = new Property<>(__INSTANCE, 3, 4, int.class, "conversationType");
    public static final Property<IMMessage> content = new Property<>(__INSTANCE, 4, 5, String.class, "content");
    public static final Property<IMMessage> objectName = new Property<>(__INSTANCE, 5, 6, String.class, "objectName");
    public static final Property<IMMessage> messageType = new Property<>(__INSTANCE, 6, 7, int.class, "messageType");
    public static final Property<IMMessage> sendId = new Property<>(__INSTANCE, 7, 8, String.class, "sendId");
    public static final Property<IMMessage> sendName = new Property<>(__INSTANCE, 8, 9, String.class, "sendName");
    public static final Property<IMMessage> sendHeadImg = new Property<>(__INSTANCE, 9, 10, String.class, "sendHeadImg");
    public static final Property<IMMessage> permission = new Property<>(__INSTANCE, 10, 11, int.class, "permission");
    public static final Property<IMMessage> extra = new Property<>(__INSTANCE, 11, 12, String.class, "extra");
    public static final Property<IMMessage> sentTime = new Property<>(__INSTANCE, 12, 13, Long.class, "sentTime");
    public static final Property<IMMessage> direction = new Property<>(__INSTANCE, 13, 14, Boolean.class, "direction");
    public static final Property<IMMessage> isRead = new Property<>(__INSTANCE, 14, 15, Boolean.class, "isRead");
    public static final Property<IMMessage> status = new Property<>(__INSTANCE, 15, 16, Integer.class, "status");
    public static final Property<IMMessage> cache = new Property<>(__INSTANCE, 16, 17, String.class, "cache");
    public static final Property<IMMessage> belongUid = new Property<>(__INSTANCE, 17, 18, String.class, "belongUid");

    /**
     * The entries must follow the positions given above; for example, cache has position 16 and is
     * the seventeenth entry.
     */
    public static final Property<IMMessage>[] __ALL_PROPERTIES = new Property[]{
            messageId,
            uId,
            targetId,
            conversationType,
            content,
            objectName,
            messageType,
            sendId,
            sendName,
            sendHeadImg,
            permission,
            extra,
            sentTime,
            direction,
            isRead,
            status,
            cache,
            belongUid
    };

    public static final Property<IMMessage> __ID_PROPERTY = messageId;

    /**
     * Returns a literal equal to __ENTITY_NAME and to getDbName's result. The three stay in step
     * only if they are edited together.
     */
    public String getEntityName() {
        return "IMMessage";
    }

    @Override
    public Class<IMMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "IMMessage";
    }

    @Override
    public Property<IMMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<IMMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the literal 2, the same value held in __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    /**
     * A null messageId is reported as 0, which the store takes to mean that no id has been
     * assigned yet.
     */
    public static final class IMMessageIdGetter implements IdGetter<IMMessage> {
        @Override
        public long getId(IMMessage object) {
            Long id = object.messageId;
            return id != null ? id : 0;
        }
    }
}
