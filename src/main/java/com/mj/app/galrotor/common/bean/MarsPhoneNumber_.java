/*
 * Describes MarsPhoneNumber to ObjectBox: the entity name and model id, six properties, the cursor
 * factory, and how an object's key is read. MarsPhoneNumberCursor copies its property ids from the
 * fields here, so changing an id here changes what put writes. The EntityInfo methods only return
 * the static fields, which are set in declaration order with __INSTANCE ahead of the properties
 * that reference it.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MarsPhoneNumber". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MarsPhoneNumber_ implements EntityInfo<MarsPhoneNumber> {

    public static final String __DB_NAME = "MarsPhoneNumber";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "MarsPhoneNumber";

    public static final Class<MarsPhoneNumber> __ENTITY_CLASS = MarsPhoneNumber.class;

    public static final CursorFactory<MarsPhoneNumber> __CURSOR_FACTORY = new MarsPhoneNumberCursor.Factory();

    public static final MarsPhoneNumberIdGetter __ID_GETTER = new MarsPhoneNumberIdGetter();

    public static final MarsPhoneNumber_ __INSTANCE = new MarsPhoneNumber_();

    /**
     * This is the key property, marked by the true flag. It is a boxed Long, so an object may have
     * no id yet.
     */
    public static final Property<MarsPhoneNumber> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<MarsPhoneNumber> countryCode = new Property<>(__INSTANCE, 1, 2, String.class, "countryCode");

    public static final Property<MarsPhoneNumber> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<MarsPhoneNumber> number = new Property<>(__INSTANCE, 3, 4, String.class, "number");

    /**
     * type is the only primitive property of this entity, so the cursor writes it on every put.
     */
    public static final Property<MarsPhoneNumber> type = new Property<>(__INSTANCE, 4, 5, int.class, "type");

    /**
     * dataTime is a boxed Long. When it is null, the cursor stores neither an id nor a value for
     * it.
     */
    public static final Property<MarsPhoneNumber> dataTime = new Property<>(__INSTANCE, 5, 6, Long.class, "dataTime");

    /**
     * Entries follow each Property's position argument, from 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MarsPhoneNumber>[] __ALL_PROPERTIES = new Property[]{
            id,
            countryCode,
            name,
            number,
            type,
            dataTime
    };

    public static final Property<MarsPhoneNumber> __ID_PROPERTY = id;

    @Override
    public Property<MarsPhoneNumber>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MarsPhoneNumber> getIdProperty() {
        return __ID_PROPERTY;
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
    public Class<MarsPhoneNumber> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<MarsPhoneNumber> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MarsPhoneNumber> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class MarsPhoneNumberIdGetter implements IdGetter<MarsPhoneNumber> {
        @Override
        public long getId(MarsPhoneNumber object) {
            // A missing id is reported as 0, the value ObjectBox reads as an object that has not
            // been stored yet.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
