/*
 * Describes the UserUseTime entity to ObjectBox: its names, entity id and class, the fifteen
 * Property objects, the id getter and the cursor factory. Each Property pairs an ordinal, which
 * matches its place in __ALL_PROPERTIES, with a model id that the store uses, and
 * UserUseTimeCursor reads those model ids when it writes. The static fields are built in
 * declaration order, so __INSTANCE exists before the properties that refer to it.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserUseTime".
 */
public final class UserUseTime_ implements EntityInfo<UserUseTime> {

    public static final String __DB_NAME = "UserUseTime";

    /**
     * Returned by getEntityId to name this entity in the store's model.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "UserUseTime";

    public static final Class<UserUseTime> __ENTITY_CLASS = UserUseTime.class;

    public static final CursorFactory<UserUseTime> __CURSOR_FACTORY = new UserUseTimeCursor.Factory();

    public static final UserUseTimeIdGetter __ID_GETTER = new UserUseTimeIdGetter();

    public final static UserUseTime_ __INSTANCE = new UserUseTime_();

    /**
     * Arguments are the owner, ordinal 0, model id 1, the type, the name, the flag that marks the
     * id property, and the database name.
     */
    public final static Property<UserUseTime> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<UserUseTime> key =
            new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public final static Property<UserUseTime> startTime =
            new Property<>(__INSTANCE, 2, 3, Long.class, "startTime");
    public final static Property<UserUseTime> endTime =
            new Property<>(__INSTANCE, 3, 4, Long.class, "endTime");
    /**
     * Model ids need not follow the ordinals: deviceName is ordinal 4 but id 7, and deviceId is
     * ordinal 5 but id 15. The cursor sends the model id, so changing one here changes which
     * stored value it writes.
     */
    public final static Property<UserUseTime> deviceName =
            new Property<>(__INSTANCE, 4, 7, String.class, "deviceName");
    public final static Property<UserUseTime> deviceId =
            new Property<>(__INSTANCE, 5, 15, String.class, "deviceId");
    public final static Property<UserUseTime> language =
            new Property<>(__INSTANCE, 6, 8, String.class, "language");
    public final static Property<UserUseTime> osName =
            new Property<>(__INSTANCE, 7, 9, String.class, "osName");
    /**
     * The only primitive type here; being an int it cannot be null, so the cursor always writes
     * it.
     */
    public final static Property<UserUseTime> osVersion =
            new Property<>(__INSTANCE, 8, 10, int.class, "osVersion");
    public final static Property<UserUseTime> location =
            new Property<>(__INSTANCE, 9, 11, String.class, "location");
    public final static Property<UserUseTime> userId =
            new Property<>(__INSTANCE, 10, 14, String.class, "userId");
    public final static Property<UserUseTime> userName =
            new Property<>(__INSTANCE, 11, 17, String.class, "userName");
    public final static Property<UserUseTime> versionName =
            new Property<>(__INSTANCE, 12, 12, String.class, "versionName");
    public final static Property<UserUseTime> versionCode =
            new Property<>(__INSTANCE, 13, 13, Long.class, "versionCode");
    public final static Property<UserUseTime> description =
            new Property<>(__INSTANCE, 14, 6, String.class, "description");

    /**
     * Entries must follow the ordinals above, so description, ordinal 14, is the last entry.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserUseTime>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            startTime,
            endTime,
            deviceName,
            deviceId,
            language,
            osName,
            osVersion,
            location,
            userId,
            userName,
            versionName,
            versionCode,
            description
    };

    /**
     * The id property, also the first entry of __ALL_PROPERTIES, is returned by getIdProperty.
     */
    public final static Property<UserUseTime> __ID_PROPERTY = id;

    @Override
    public Property<UserUseTime>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UserUseTime> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserUseTime> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserUseTime> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserUseTime> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Reads an entity's id for the store; a null id, as on a new object, becomes 0.
     */
    public static final class UserUseTimeIdGetter implements IdGetter<UserUseTime> {
        @Override
        public long getId(UserUseTime object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
