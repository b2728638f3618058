/*
 * Describes the VelriVo entity to ObjectBox. It gives the entity's name, its entity id 12 and one
 * Property for each of its sixteen persisted fields, and it links the entity class to
 * VelriVoCursor's factory and to an id getter. VelriVoCursor labels every value it writes with the
 * id fields of these Property constants, and query builders use the same constants to refer to
 * fields. The interface methods return either these constants or literals equal to them.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VelriVo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VelriVo_ implements EntityInfo<VelriVo> {

    /**
     * Model metadata for VelriVo. Names and property ids must match the stored model, or
     * existing data will not line up.
     */
    public static final String __DB_NAME = "VelriVo";

    /**
     * getEntityId returns the literal 12, so any change here must be repeated there.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "VelriVo";

    public static final VelriVo_ __INSTANCE = new VelriVo_();

    /**
     * localId is the key property (the true flag), with property id 17. VelriVoIdGetter and the
     * cursor both use it as the store key.
     */
    public static final io.objectbox.Property<VelriVo> localId =
            new io.objectbox.Property<>(__INSTANCE, 0, 17, long.class, "localId", true, "localId");

    /**
     * An ordinary long property with property id 1. Queries on it match this stored value, not the
     * store key.
     */
    public static final io.objectbox.Property<VelriVo> id =
            new io.objectbox.Property<>(__INSTANCE, 1, 1, long.class, "id");

    public static final io.objectbox.Property<VelriVo> data =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "data");

    public static final io.objectbox.Property<VelriVo> frontCover =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "frontCover");

    public static final io.objectbox.Property<VelriVo> originPath =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "originPath");

    public static final io.objectbox.Property<VelriVo> taskId =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "taskId");

    public static final io.objectbox.Property<VelriVo> taskType =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "taskType");

    public static final io.objectbox.Property<VelriVo> plId =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "plId");

    public static final io.objectbox.Property<VelriVo> mediaType =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "mediaType");

    /**
     * Property ids are not contiguous or in field order: fullPath is 18, dataTimeStamp is 20 and
     * isDeleted is 16. An id therefore cannot be worked out from a field's position.
     */
    public static final io.objectbox.Property<VelriVo> fullPath =
            new io.objectbox.Property<>(__INSTANCE, 9, 18, String.class, "fullPath");

    public static final io.objectbox.Property<VelriVo> fileName =
            new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "fileName");

    /**
     * Stored by the cursor as 1 or 0, as isDeleted is.
     */
    public static final io.objectbox.Property<VelriVo> isDir =
            new io.objectbox.Property<>(__INSTANCE, 11, 12, boolean.class, "isDir");

    public static final io.objectbox.Property<VelriVo> remark =
            new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "remark");

    public static final io.objectbox.Property<VelriVo> status =
            new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "status");

    public static final io.objectbox.Property<VelriVo> dataTimeStamp =
            new io.objectbox.Property<>(__INSTANCE, 14, 20, long.class, "dataTimeStamp");

    public static final io.objectbox.Property<VelriVo> isDeleted =
            new io.objectbox.Property<>(__INSTANCE, 15, 16, boolean.class, "isDeleted");

    /**
     * Listed in ordinal order 0 to 15, matching the second Property argument, with localId first
     * as ordinal 0.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<VelriVo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            localId,
            id,
            data,
            frontCover,
            originPath,
            taskId,
            taskType,
            plId,
            mediaType,
            fullPath,
            fileName,
            isDir,
            remark,
            status,
            dataTimeStamp,
            isDeleted
    };

    /**
     * The key property is localId, not the field named id.
     */
    public static final io.objectbox.Property<VelriVo> __ID_PROPERTY = localId;

    /**
     * A single getter instance, shared with VelriVoCursor through its ID_GETTER field.
     */
    public static final VelriVo_.VelriVoIdGetter __ID_GETTER = new VelriVo_.VelriVoIdGetter();

    @Override
    public io.objectbox.Property<VelriVo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.Property<VelriVo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns a literal equal to __ENTITY_NAME, just as getDbName returns one equal to __DB_NAME.
     */
    public String getEntityName() {
        return "VelriVo";
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public String getDbName() {
        return "VelriVo";
    }

    @Override
    public Class<VelriVo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Set during class initialization, as __CURSOR_FACTORY is, so both are in place before the
     * methods above can be called on __INSTANCE.
     */
    public static final Class<VelriVo> __ENTITY_CLASS = VelriVo.class;

    @Override
    public CursorFactory<VelriVo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Creates a VelriVoCursor for each transaction that asks for one.
     */
    public static final CursorFactory<VelriVo> __CURSOR_FACTORY = new VelriVoCursor.Factory();

    @Override
    public IdGetter<VelriVo> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class VelriVoIdGetter implements IdGetter<VelriVo> {
        @Override
        public long getId(VelriVo object) {
            // localId is a primitive long read through the getter, so there is no null case to
            // map. A value of 0 marks an object that has not yet been stored.
            return object.getLocalId();
        }
    }

}
