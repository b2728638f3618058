/*
 * Describes the LashingMaterial entity to ObjectBox: its name, model id, six properties, cursor
 * factory, and how the key is read. The key is materialId, not the property named id, which is
 * stored as an ordinary nullable Long. The interface methods only return the static fields, which
 * are set in declaration order with __INSTANCE ahead of the properties that reference it.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** 
 * 绑扎物料信息
 * @see LashingMaterial
 * 
 */
public final class LashingMaterial_ implements EntityInfo<LashingMaterial> {

    public static final String __DB_NAME = "LashingMaterial";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "LashingMaterial";

    /** 绑扎物料信息 */
    public static final Class<LashingMaterial> __ENTITY_CLASS = LashingMaterial.class;

    public static final CursorFactory<LashingMaterial> __CURSOR_FACTORY = new LashingMaterialCursor.Factory();

    public static final LashingMaterialIdGetter __ID_GETTER = new LashingMaterialIdGetter();

    public static final LashingMaterial_ __INSTANCE = new LashingMaterial_();

    /**
     * Despite its name, this is a plain Long column with no id flag, so it is not the entity's
     * key.
     */
    public static final Property<LashingMaterial> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id");

    /**
     * This is position 1 but model id 8. Positions follow __ALL_PROPERTIES, while model ids need
     * not be consecutive; unite likewise has position 5 and id 7.
     */
    public static final Property<LashingMaterial> materialId = new Property<>(__INSTANCE, 1, 8, Long.class, "materialId", true, "materialId");

    public static final Property<LashingMaterial> sn = new Property<>(__INSTANCE, 2, 2, int.class, "sn");

    public static final Property<LashingMaterial> materialType = new Property<>(__INSTANCE, 3, 3, String.class, "materialType");

    public static final Property<LashingMaterial> materialName = new Property<>(__INSTANCE, 4, 4, String.class, "materialName");

    public static final Property<LashingMaterial> unite = new Property<>(__INSTANCE, 5, 7, String.class, "unite");

    @SuppressWarnings("unchecked")
    public static final Property<LashingMaterial>[] __ALL_PROPERTIES = new Property[]{
            id,
            materialId,
            sn,
            materialType,
            materialName,
            unite
    };

    /**
     * materialId, not id, is what getIdProperty reports as the key.
     */
    public static final Property<LashingMaterial> __ID_PROPERTY = materialId;

    @Override
    public Property<LashingMaterial>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LashingMaterial> getIdProperty() {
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
    public Class<LashingMaterial> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<LashingMaterial> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LashingMaterial> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class LashingMaterialIdGetter implements IdGetter<LashingMaterial> {
        @Override
        public long getId(LashingMaterial object) {
            // A null materialId is reported as 0, the value ObjectBox reads as an object that has
            // no id yet.
            Long id = object.getMaterialId();
            return id != null ? id : 0;
        }
    }
}
