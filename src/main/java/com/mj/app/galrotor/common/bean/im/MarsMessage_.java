/*
 * Describes the MarsMessage entity to ObjectBox. It supplies one Property per stored field, plus
 * the entity name, database name and entity id, the cursor factory and the id getter.
 * MarsMessageCursor reads each Property's id when writing, and queries refer to fields through
 * these constants. The static block gathers the properties into __ALL_PROPERTIES in position order
 * and marks id as the id property.
 */
package com.mj.app.galrotor.common.bean.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MarsMessage_ implements EntityInfo<MarsMessage> {

    public static final Property<MarsMessage> __ID_PROPERTY;
    public static final Property<MarsMessage>[] __ALL_PROPERTIES;

    /**
     * Must be declared above the Property constants, because each of them is built with
     * __INSTANCE. Static fields initialise in textual order, so moving this below them would pass
     * null.
     */
    public static final MarsMessage_ __INSTANCE = new MarsMessage_();

    /**
     * Arguments are the owning entity, position 0 in __ALL_PROPERTIES, property id 1, the Java
     * type and field name, true to mark the id property, and the database name.
     */
    public static final Property<MarsMessage> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Every later property follows the same pattern: position n with property id n+1. uId, for
     * example, is position 1 with id 2, and the cursor uses that 2.
     */
    public static final Property<MarsMessage> uId =
            new Property<>(__INSTANCE, 1, 2, String.class, "uId");

    /**
     * 消息ID
     */
    public static final Property<MarsMessage> messageId =
            new Property<>(__INSTANCE, 2, 3, Integer.class, "messageId");

    public static final Property<MarsMessage> targetId =
            new Property<>(__INSTANCE, 3, 4, String.class, "targetId");

    /**
     * Declared as int.class to match the primitive field, which is why the cursor always writes
     * this property. permission is declared the same way.
     */
    public static final Property<MarsMessage> conversationType =
            new Property<>(__INSTANCE, 4, 5, int.class, "conversationType");

    public static final Property<MarsMessage> content =
            new Property<>(__INSTANCE, 5, 6, String.class, "content");

    public static final Property<MarsMessage> objectName =
            new Property<>(__INSTANCE, 6, 7, String.class, "objectName");

    public static final Property<MarsMessage> messageType =
            new Property<>(__INSTANCE, 7, 8, Long.class, "messageType");

    public static final Property<MarsMessage> sendId =
            new Property<>(__INSTANCE, 8, 9, String.class, "sendId");

    public static final Property<MarsMessage> sendName =
            new Property<>(__INSTANCE, 9, 10, String.class, "sendName");

    public static final Property<MarsMessage> sendHeadImg =
            new Property<>(__INSTANCE, 10, 11, String.class, "sendHeadImg");

    public static final Property<MarsMessage> permission =
            new Property<>(__INSTANCE, 11, 12, int.class, "permission");

    public static final Property<MarsMessage> extra =
            new Property<>(__INSTANCE, 12, 13, String.class, "extra");

    public static final Property<MarsMessage> sentTime =
            new Property<>(__INSTANCE, 13, 14, Long.class, "sentTime");

    /**
     * direction is stored even though MarsMessage computes it on read.
     */
    public static final Property<MarsMessage> direction =
            new Property<>(__INSTANCE, 14, 15, Boolean.class, "direction");

    public static final Property<MarsMessage> isRead =
            new Property<>(__INSTANCE, 15, 16, Boolean.class, "isRead");

    public static final Property<MarsMessage> status =
            new Property<>(__INSTANCE, 16, 17, Integer.class, "status");

    public static final Property<MarsMessage> cache =
            new Property<>(__INSTANCE, 17, 18, String.class, "cache");

    public static final Property<MarsMessage> belongUid =
            new Property<>(__INSTANCE, 18, 19, String.class, "belongUid");

    @SuppressWarnings("unchecked")
    @Override
    public Property<MarsMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MarsMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<MarsMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<MarsMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MarsMessage> getIdGetter() {
        return __ID_GETTER;
    }

    public final static Class<MarsMessage> __ENTITY_CLASS = MarsMessage.class;

    public final static String __ENTITY_NAME = "MarsMessage";

    public final static String __DB_NAME = "MarsMessage";

    /**
     * Fixed number identifying this entity in the store's model.
     */
    public final static int __ENTITY_ID = 11;

    /**
     * Returned from getCursorFactory; each call to its factory method yields a new
     * MarsMessageCursor.
     */
    public final static CursorFactory<MarsMessage> __CURSOR_FACTORY = new MarsMessageCursor.Factory();

    public final static MarsMessageIdGetter __ID_GETTER = new MarsMessageIdGetter();

    static {
        // This block runs after all the Property constants above, so no entry is still null. The
        // array order matches each property's position argument, 0 through 18.
        __ALL_PROPERTIES = new Property[]{
                id,
                uId,
                messageId,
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
        // id is the only property built with the id flag set.
        __ID_PROPERTY = id;
    }

    /**
     * Returns 0 for a null id, which the cursor passes on to the store when putting a new object.
     */
    public static final class MarsMessageIdGetter implements IdGetter<MarsMessage> {
        @Override
        public long getId(MarsMessage object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
