/*
 * Writes LashingMaterial entities to an ObjectBox store in a single collect call that both opens
 * and completes the write. The object key is materialId, not id. id is stored as an ordinary long
 * property, and the id the store assigns is written back through setMaterialId.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LashingMaterial".
 */
public final class LashingMaterialCursor extends Cursor<LashingMaterial> {
    private static final LashingMaterial_.LashingMaterialIdGetter ID_GETTER = LashingMaterial_.__ID_GETTER;

    private static final int __ID_id = LashingMaterial_.id.id;
    private static final int __ID_sn = LashingMaterial_.sn.id;
    private static final int __ID_materialType = LashingMaterial_.materialType.id;
    private static final int __ID_materialName = LashingMaterial_.materialName.id;
    private static final int __ID_unite = LashingMaterial_.unite.id;

    public LashingMaterialCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LashingMaterial_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LashingMaterial entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Fills object ID after successfully putting to DB.
     */
    @Override
    public final long put(LashingMaterial entity) {
        // A null materialId becomes key 0, so the store assigns a new id.
        Long materialId = entity.getMaterialId();
        String materialType = entity.getMaterialType();
        int __idMaterialType = materialType != null ? __ID_materialType : 0;
        String materialName = entity.getMaterialName();
        int __idMaterialName = materialName != null ? __ID_materialName : 0;
        String unite = entity.getUnite();
        int __idUnite = unite != null ? __ID_unite : 0;
        // id is boxed. When it is null, its property id becomes 0 so the slot is skipped, and the
        // value passed is 0 so the null is never unboxed.
        Long id = entity.getId();
        int id2 = id != null ? __ID_id : 0;

        // Three strings fill the string slots and the byte-array pair is unused. id and sn take
        // the first two long slots, and every remaining numeric pair is zero.
        long __assignedId = collect313311(cursor, materialId != null ? materialId : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __idMaterialType, materialType, __idMaterialName, materialName, __idUnite, unite, 0, null,
                id2, id2 != 0 ? id : 0, __ID_sn, entity.getSn(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setMaterialId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<LashingMaterial> {
        @Override
        public Cursor<LashingMaterial> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LashingMaterialCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
