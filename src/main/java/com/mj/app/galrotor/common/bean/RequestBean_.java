/*
 * Describes the RequestBean entity to ObjectBox. It gives the entity's name, its entity id and one
 * Property per persisted field, and it ties the entity class to its cursor factory and id getter.
 * RequestBeanCursor reads each Property's id field to label the values it writes, and query
 * builders use the same Property constants to name fields. The interface methods only return the
 * static constants or matching literals, so a name or id changed in one place must be changed in
 * the other.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RequestBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RequestBean_ implements EntityInfo<RequestBean> {

    public static final String __DB_NAME = "RequestBean";

    /**
     * getEntityId returns the literal 1 instead of this constant, so the two must be kept equal.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "RequestBean";

    public static final RequestBean_ __INSTANCE = new RequestBean_();

    /**
     * In each Property, the second argument is the position in __ALL_PROPERTIES and the third is
     * the property id that RequestBeanCursor uses. true marks this as the key property.
     */
    public static final io.objectbox.Property<RequestBean> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<RequestBean> url =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "url");

    /**
     * Property ids do not follow field order: url is 2 but params is 12, and type is 16. The
     * cursor always reads these ids by name, so the numbers cannot be inferred from position.
     */
    public static final io.objectbox.Property<RequestBean> params =
            new io.objectbox.Property<>(__INSTANCE, 2, 12, String.class, "params");

    public static final io.objectbox.Property<RequestBean> status =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "status");

    public static final io.objectbox.Property<RequestBean> type =
            new io.objectbox.Property<>(__INSTANCE, 4, 16, Long.class, "type");

    /**
     * The boolean is written by the cursor as 1 or 0.
     */
    public static final io.objectbox.Property<RequestBean> pending =
            new io.objectbox.Property<>(__INSTANCE, 5, 17, boolean.class, "pending");

    public static final io.objectbox.Property<RequestBean> path =
            new io.objectbox.Property<>(__INSTANCE, 6, 9, String.class, "path");

    public static final io.objectbox.Property<RequestBean> data =
            new io.objectbox.Property<>(__INSTANCE, 7, 3, String.class, "data");

    public static final io.objectbox.Property<RequestBean> frontCoverData =
            new io.objectbox.Property<>(__INSTANCE, 8, 13, String.class, "frontCoverData");

    public static final io.objectbox.Property<RequestBean> frontCoverPath =
            new io.objectbox.Property<>(__INSTANCE, 9, 14, String.class, "frontCoverPath");

    public static final io.objectbox.Property<RequestBean> fileType =
            new io.objectbox.Property<>(__INSTANCE, 10, 18, int.class, "fileType");

    public static final io.objectbox.Property<RequestBean> requestType =
            new io.objectbox.Property<>(__INSTANCE, 11, 11, int.class, "requestType");

    public static final io.objectbox.Property<RequestBean> taskType =
            new io.objectbox.Property<>(__INSTANCE, 12, 6, int.class, "taskType");

    public static final io.objectbox.Property<RequestBean> taskId =
            new io.objectbox.Property<>(__INSTANCE, 13, 7, Long.class, "taskId");

    public static final io.objectbox.Property<RequestBean> createTime =
            new io.objectbox.Property<>(__INSTANCE, 14, 8, long.class, "createTime");

    /**
     * Listed in ordinal order 0 to 14, matching the second Property argument, so a new property
     * must be added both here and with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<RequestBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            url,
            params,
            status,
            type,
            pending,
            path,
            data,
            frontCoverData,
            frontCoverPath,
            fileType,
            requestType,
            taskType,
            taskId,
            createTime
    };

    public static final io.objectbox.Property<RequestBean> __ID_PROPERTY = id;

    /**
     * A single shared getter instance, which RequestBeanCursor also caches as ID_GETTER.
     */
    public static final RequestBean_.RequestBeanIdGetter __ID_GETTER = new RequestBean_.RequestBeanIdGetter();

    @Override
    public io.objectbox.Property<RequestBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.Property<RequestBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns a literal equal to __ENTITY_NAME rather than the constant itself, as getDbName does
     * with __DB_NAME.
     */
    public String getEntityName() {
        return "RequestBean";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getDbName() {
        return "RequestBean";
    }

    @Override
    public Class<RequestBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Although declared below the methods that return it, this field, like __CURSOR_FACTORY, is
     * set during class initialization, before those methods can be called on __INSTANCE.
     */
    public static final Class<RequestBean> __ENTITY_CLASS = RequestBean.class;

    @Override
    public CursorFactory<RequestBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Creates a RequestBeanCursor for each transaction that needs one.
     */
    public static final CursorFactory<RequestBean> __CURSOR_FACTORY = new RequestBeanCursor.Factory();

    @Override
    public IdGetter<RequestBean> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class RequestBeanIdGetter implements IdGetter<RequestBean> {
        @Override
        public long getId(RequestBean object) {
            Long id = object.id;
            // A missing id becomes 0, which is the value the cursor sends to request a new object.
            return id != null ? id.longValue() : 0;
        }
    }
}
