/*
 * Describes the UserAction entity to ObjectBox: its name, its entity id, the ten stored properties
 * with their ids, the cursor factory that writes it and the getter that reads its id.
 * UserActionCursor reads its property ids and __INSTANCE from here, and __ID_GETTER backs that
 * cursor's getId.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserAction_ implements EntityInfo<UserAction> {
    public static final Class<UserAction> __ENTITY_CLASS = UserAction.class;
    public static final String __DB_NAME = "UserAction";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "UserAction";
    public static final CursorFactory<UserAction> __CURSOR_FACTORY = new UserActionCursor.Factory();
    public static final UserActionIdGetter __ID_GETTER = new UserActionIdGetter();
    /**
     * Must be created before the Property fields below. Java runs static initializers in textual
     * order and each Property receives __INSTANCE, so if this line moved lower they would get
     * null.
     */
    public static final UserAction_ __INSTANCE = new UserAction_();
    /**
     * Only id is marked as the id property. __ALL_PROPERTIES lists all ten in the order of their
     * first numeric argument, 0 through 9.
     */
    public static final Property<UserAction> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<UserAction> key = new Property<>(__INSTANCE, 1, 15, String.class, "key");
    public static final Property<UserAction> actionType = new Property<>(__INSTANCE, 2, 2, Integer.TYPE, "actionType");
    public static final Property<UserAction> userId = new Property<>(__INSTANCE, 3, 17, String.class, "userId");
    public static final Property<UserAction> userName = new Property<>(__INSTANCE, 4, 19, String.class, "userName");
    public static final Property<UserAction> actionTime = new Property<>(__INSTANCE, 5, 18, Long.class, "actionTime");
    public static final Property<UserAction> actionName = new Property<>(__INSTANCE, 6, 3, String.class, "actionName");
    public static final Property<UserAction> taskType = new Property<>(__INSTANCE, 7, 4, Integer.TYPE, "taskType");
    public static final Property<UserAction> path = new Property<>(__INSTANCE, 8, 16, String.class, "path");
    public static final Property<UserAction> description = new Property<>(__INSTANCE, 9, 14, String.class, "description");
    public static final Property<UserAction>[] __ALL_PROPERTIES = new Property[]{id, key, actionType, userId, userName, actionTime, actionName, taskType, path, description};
    public static final Property<UserAction> __ID_PROPERTY = id;

    @Override // io.objectbox.EntityInfo
    public Property<UserAction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override // io.objectbox.EntityInfo
    public CursorFactory<UserAction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override // io.objectbox.EntityInfo
    public String getDbName() {
        // Returns the literal instead of __DB_NAME, so the two must be renamed together; the same
        // holds for getEntityName and getEntityId against their constants.
        return "UserAction";
    }

    @Override // io.objectbox.EntityInfo
    public Class<UserAction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "UserAction";
    }

    @Override // io.objectbox.EntityInfo
    public int getEntityId() {
        return 3;
    }

    @Override // io.objectbox.EntityInfo
    public IdGetter<UserAction> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<UserAction> getIdProperty() {
        return __ID_PROPERTY;
    }

    public static final class UserActionIdGetter implements IdGetter<UserAction> {
        @Override // io.objectbox.internal.IdGetter
        public long getId(UserAction userAction) {
            // A null id, as on a record not yet stored, is reported as 0.
            Long id = userAction.getId();
            return id != null ? id.longValue() : 0L;
        }
    }
}
