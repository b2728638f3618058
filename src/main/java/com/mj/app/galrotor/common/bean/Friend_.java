/*
 * Describes the Friend entity to ObjectBox: its class, its database and entity names, and entity
 * id 9. It also holds one Property per field, plus the factory and id reader used to open cursors
 * and read keys. FriendCursor reads its property ids from here when writing, and the EntityInfo
 * getters hand these same static objects to the store. Static initialization depends on
 * declaration order: __INSTANCE must be created before the Property fields that reference it, and
 * __ALL_PROPERTIES must follow those fields.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Friend".
 */
public final class Friend_ implements EntityInfo<Friend> {

    public static final Class<Friend> __ENTITY_CLASS = Friend.class;
    public static final CursorFactory<Friend> __CURSOR_FACTORY = new FriendCursor.Factory();
    public static final FriendIdGetter __ID_GETTER = new FriendIdGetter();

    /**
     * Single shared instance. The Property fields below and FriendCursor's constructor both pass
     * it as the owning entity info.
     */
    public final static Friend_ __INSTANCE = new Friend_();

    public static final String __DB_NAME = "Friend";
    public static final String __ENTITY_NAME = "Friend";
    /**
     * Numeric id of Friend in the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 9;

    /**
     * Each Property takes the owner, its ordinal position (0 to 29), the property id the cursor
     * uses (1 to 30), the Java type and the name. For id, the extra true marks it as the key
     * property, with database name "id".
     */
    public final static Property<Friend> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Friend> areaCode = new Property<>(__INSTANCE, 1, 2, String.class, "areaCode");
    /**
     * Declared as int, yet FriendCursor writes companyId, companyStatus, departmentId and
     * userCreated through long slots. It writes isDeleted, status and type through int slots.
     */
    public final static Property<Friend> companyId = new Property<>(__INSTANCE, 2, 3, int.class, "companyId");
    public final static Property<Friend> companyName = new Property<>(__INSTANCE, 3, 4, String.class, "companyName");
    public final static Property<Friend> companyRole = new Property<>(__INSTANCE, 4, 5, String.class, "companyRole");
    public final static Property<Friend> companyRoleDesc = new Property<>(__INSTANCE, 5, 6, String.class, "companyRoleDesc");
    public final static Property<Friend> companyStatus = new Property<>(__INSTANCE, 6, 7, int.class, "companyStatus");
    public final static Property<Friend> companyStatusDesc = new Property<>(__INSTANCE, 7, 8, String.class, "companyStatusDesc");
    public final static Property<Friend> createTime = new Property<>(__INSTANCE, 8, 9, String.class, "createTime");
    public final static Property<Friend> departmentId = new Property<>(__INSTANCE, 9, 10, int.class, "departmentId");
    public final static Property<Friend> departmentName = new Property<>(__INSTANCE, 10, 11, String.class, "departmentName");
    public final static Property<Friend> email = new Property<>(__INSTANCE, 11, 12, String.class, "email");
    public final static Property<Friend> gmtCreate = new Property<>(__INSTANCE, 12, 13, String.class, "gmtCreate");
    public final static Property<Friend> gmtModified = new Property<>(__INSTANCE, 13, 14, String.class, "gmtModified");
    public final static Property<Friend> headImg = new Property<>(__INSTANCE, 14, 15, String.class, "headImg");
    public final static Property<Friend> isDeleted = new Property<>(__INSTANCE, 15, 16, int.class, "isDeleted");
    public final static Property<Friend> jobName = new Property<>(__INSTANCE, 16, 17, String.class, "jobName");
    public final static Property<Friend> jobTitle = new Property<>(__INSTANCE, 17, 18, String.class, "jobTitle");
    public final static Property<Friend> mobile = new Property<>(__INSTANCE, 18, 19, String.class, "mobile");
    public final static Property<Friend> name = new Property<>(__INSTANCE, 19, 20, String.class, "name");
    public final static Property<Friend> realName = new Property<>(__INSTANCE, 20, 21, String.class, "realName");
    public final static Property<Friend> remark = new Property<>(__INSTANCE, 21, 22, String.class, "remark");
    public final static Property<Friend> status = new Property<>(__INSTANCE, 22, 23, int.class, "status");
    public final static Property<Friend> type = new Property<>(__INSTANCE, 23, 24, int.class, "type");
    public final static Property<Friend> updateTime = new Property<>(__INSTANCE, 24, 25, String.class, "updateTime");
    public final static Property<Friend> userCreated = new Property<>(__INSTANCE, 25, 26, int.class, "userCreated");
    public final static Property<Friend> userId = new Property<>(__INSTANCE, 26, 27, String.class, "userId");
    public final static Property<Friend> userName = new Property<>(__INSTANCE, 27, 28, String.class, "userName");
    public final static Property<Friend> weixinCode = new Property<>(__INSTANCE, 28, 29, String.class, "weixinCode");
    public final static Property<Friend> initials = new Property<>(__INSTANCE, 29, 30, String.class, "initials");

    /**
     * Casting a raw Property array to the generic array type is unchecked, hence the suppression.
     * The order follows the ordinals, from id at 0 to initials at 29.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Friend>[] __ALL_PROPERTIES = new Property[]{
            id,
            areaCode,
            companyId,
            companyName,
            companyRole,
            companyRoleDesc,
            companyStatus,
            companyStatusDesc,
            createTime,
            departmentId,
            departmentName,
            email,
            gmtCreate,
            gmtModified,
            headImg,
            isDeleted,
            jobName,
            jobTitle,
            mobile,
            name,
            realName,
            remark,
            status,
            type,
            updateTime,
            userCreated,
            userId,
            userName,
            weixinCode,
            initials
    };

    public final static Property<Friend> __ID_PROPERTY = id;

    /**
     * Each EntityInfo getter below returns a static field, so every call yields the same object.
     */
    @Override
    public Property<Friend>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Friend> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Friend> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Friend> getIdGetter() {
        return __ID_GETTER;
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
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Friend> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Reads the key straight from the entity's getId. FriendCursor.getId reaches this through its
     * ID_GETTER.
     */
    public static final class FriendIdGetter implements IdGetter<Friend> {

        @Override
        public long getId(Friend object) {
            return object.getId();
        }

    }

}
