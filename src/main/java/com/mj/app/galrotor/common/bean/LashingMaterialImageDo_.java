/*
 * Describes the stored layout of LashingMaterialImageDo records to ObjectBox: the entity name and
 * model id, fifteen typed properties, the cursor factory used for reads and writes, and how an
 * object's key is read. The static fields are built once, in declaration order, with the shared
 * __INSTANCE set before the properties that point back to it. The EntityInfo methods only return
 * those fields. Queries can use the public Property constants directly, while the store reaches
 * the same data through the interface methods.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** 
 * 绑扎物料图片
 * @see LashingMaterialImageDo
 * 
 */
public final class LashingMaterialImageDo_ implements EntityInfo<LashingMaterialImageDo> {

    public static final String __DB_NAME = "LashingMaterialImageDo";

    /**
     * Model id of this entity, handed to the store through getEntityId; it is a different number
     * from each property's own model id.
     */
    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "LashingMaterialImageDo";

    /** 绑扎物料图片 */
    public static final Class<LashingMaterialImageDo> __ENTITY_CLASS = LashingMaterialImageDo.class;

    /**
     * The store calls this factory to build a LashingMaterialImageDoCursor for a given transaction
     * whenever it reads or writes this entity.
     */
    public static final CursorFactory<LashingMaterialImageDo> __CURSOR_FACTORY = new LashingMaterialImageDoCursor.Factory();

    public static final LashingMaterialImageDoIdGetter __ID_GETTER = new LashingMaterialImageDoIdGetter();

    /**
     * Must be declared before the Property fields, because static fields are set in textual order
     * and each Property captures __INSTANCE. If it were moved below them, every Property would
     * hold null.
     */
    public static final LashingMaterialImageDo_ __INSTANCE = new LashingMaterialImageDo_();

    /**
     * The arguments are the owning entity info, the position in __ALL_PROPERTIES, the model
     * property id, the Java type, the name, the id flag and the database name. The true flag marks
     * id as the key, and its primitive long type lets the id getter return it with no null check.
     */
    public static final Property<LashingMaterialImageDo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<LashingMaterialImageDo> dataId = new Property<>(__INSTANCE, 1, 2, long.class, "dataId");

    public static final Property<LashingMaterialImageDo> taskId = new Property<>(__INSTANCE, 2, 3, long.class, "taskId");

    public static final Property<LashingMaterialImageDo> materialId = new Property<>(__INSTANCE, 3, 4, long.class, "materialId");

    public static final Property<LashingMaterialImageDo> materialType = new Property<>(__INSTANCE, 4, 5, String.class, "materialType");

    public static final Property<LashingMaterialImageDo> materialName = new Property<>(__INSTANCE, 5, 6, String.class, "materialName");

    public static final Property<LashingMaterialImageDo> norms = new Property<>(__INSTANCE, 6, 7, String.class, "norms");

    public static final Property<LashingMaterialImageDo> unite = new Property<>(__INSTANCE, 7, 8, String.class, "unite");

    public static final Property<LashingMaterialImageDo> path = new Property<>(__INSTANCE, 8, 9, String.class, "path");

    public static final Property<LashingMaterialImageDo> imageRemark = new Property<>(__INSTANCE, 9, 10, String.class, "imageRemark");

    public static final Property<LashingMaterialImageDo> url = new Property<>(__INSTANCE, 10, 11, String.class, "url");

    public static final Property<LashingMaterialImageDo> cacheUrl = new Property<>(__INSTANCE, 11, 12, String.class, "cacheUrl");

    public static final Property<LashingMaterialImageDo> tag = new Property<>(__INSTANCE, 12, 13, String.class, "tag");

    /**
     * status and mediaType are typed as primitive int, unlike the String properties above them,
     * which are reference types.
     */
    public static final Property<LashingMaterialImageDo> status = new Property<>(__INSTANCE, 13, 14, int.class, "status");

    public static final Property<LashingMaterialImageDo> mediaType = new Property<>(__INSTANCE, 14, 15, int.class, "mediaType");

    /**
     * The order must match each Property's second argument: id is at index 0 and mediaType at
     * index 14, so array positions and property positions line up.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LashingMaterialImageDo>[] __ALL_PROPERTIES = new Property[]{
            id,
            dataId,
            taskId,
            materialId,
            materialType,
            materialName,
            norms,
            unite,
            path,
            imageRemark,
            url,
            cacheUrl,
            tag,
            status,
            mediaType
    };

    /**
     * This is the same object as id, and it is what getIdProperty reports as the key.
     */
    public static final Property<LashingMaterialImageDo> __ID_PROPERTY = id;

    @Override
    public Property<LashingMaterialImageDo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LashingMaterialImageDo> getIdProperty() {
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
    public Class<LashingMaterialImageDo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<LashingMaterialImageDo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LashingMaterialImageDo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the key straight from the entity's primitive getter. Passing a null object throws
     * NullPointerException.
     */
    public static final class LashingMaterialImageDoIdGetter implements IdGetter<LashingMaterialImageDo> {
        @Override
        public long getId(LashingMaterialImageDo object) {
            return object.getId();
        }
    }
}
