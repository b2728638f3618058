/*
 * Writes LashingMaterialImageDo entities to an ObjectBox store. put sends the nine string
 * properties in three collect calls, then the numeric ones with the key in a final call, and
 * stores the returned id on the entity. Property ids come from LashingMaterialImageDo_. Factory
 * lets the store create a cursor for each transaction.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LashingMaterialImageDo".
 */
public final class LashingMaterialImageDoCursor extends Cursor<LashingMaterialImageDo> {
    private static final LashingMaterialImageDo_.LashingMaterialImageDoIdGetter ID_GETTER = LashingMaterialImageDo_.__ID_GETTER;

    /**
     * Property ids are cached once from the metadata class, so put does not look them up on every
     * call.
     */
    private static final int __ID_dataId = LashingMaterialImageDo_.dataId.id;
    private static final int __ID_taskId = LashingMaterialImageDo_.taskId.id;
    private static final int __ID_materialId = LashingMaterialImageDo_.materialId.id;
    private static final int __ID_materialType = LashingMaterialImageDo_.materialType.id;
    private static final int __ID_materialName = LashingMaterialImageDo_.materialName.id;
    private static final int __ID_norms = LashingMaterialImageDo_.norms.id;
    private static final int __ID_unite = LashingMaterialImageDo_.unite.id;
    private static final int __ID_path = LashingMaterialImageDo_.path.id;
    private static final int __ID_imageRemark = LashingMaterialImageDo_.imageRemark.id;
    private static final int __ID_url = LashingMaterialImageDo_.url.id;
    private static final int __ID_cacheUrl = LashingMaterialImageDo_.cacheUrl.id;
    private static final int __ID_tag = LashingMaterialImageDo_.tag.id;
    private static final int __ID_status = LashingMaterialImageDo_.status.id;
    private static final int __ID_mediaType = LashingMaterialImageDo_.mediaType.id;

    public LashingMaterialImageDoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LashingMaterialImageDo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LashingMaterialImageDo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Fills object ID after successfully putting to DB.
     */
    @Override
    public final long put(LashingMaterialImageDo entity) {
        // Any null string gets property id 0, which leaves its slot empty so that property is not
        // written.
        String materialType = entity.getMaterialType();
        int __id4 = materialType != null ? __ID_materialType : 0;
        String materialName = entity.getMaterialName();
        int __id5 = materialName != null ? __ID_materialName : 0;
        String norms = entity.getNorms();
        int __id6 = norms != null ? __ID_norms : 0;
        String unite = entity.getUnite();
        int __id7 = unite != null ? __ID_unite : 0;
        // PUT_FLAG_FIRST starts the write with key 0; only the final call passes the real key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id4, materialType,
                __id5, materialName,
                __id6, norms,
                __id7, unite);

        String path = entity.getPath();
        int __id8 = path != null ? __ID_path : 0;
        String imageRemark = entity.getImageRemark();
        int __id9 = imageRemark != null ? __ID_imageRemark : 0;
        String url = entity.getUrl();
        int __id10 = url != null ? __ID_url : 0;
        String cacheUrl = entity.getCacheUrl();
        int __id11 = cacheUrl != null ? __ID_cacheUrl : 0;
        // Flags 0 add the path and URL strings to the same pending write.
        collect400000(cursor, 0, 0,
                __id8, path,
                __id9, imageRemark,
                __id10, url,
                __id11, cacheUrl);

        String tag = entity.getTag();
        int __id12 = tag != null ? __ID_tag : 0;

        // This is the completing call. tag fills the first string slot, while the other two string
        // slots and the byte-array slot are empty. dataId, taskId and materialId take the three
        // long slots, status and mediaType take two of the three int slots, and the float and
        // double pairs are zero. The key is entity.getId(), and the return value is the id the
        // store used, newly assigned when that key is 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id12, tag,
                0, null,
                0, null,
                0, null,
                __ID_dataId, entity.getDataId(),
                __ID_taskId, entity.getTaskId(),
                __ID_materialId, entity.getMaterialId(),
                __ID_status, entity.getStatus(),
                __ID_mediaType, entity.getMediaType(),
                0, 0,
                0, 0,
                0, 0);
        // Writing the id back means the next put of this object updates its record rather than
        // adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<LashingMaterialImageDo> {
        @Override
        public Cursor<LashingMaterialImageDo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LashingMaterialImageDoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
