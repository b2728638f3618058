/*
 * Persists VelriVo objects through ObjectBox. The store key is localId, which is a different
 * property from the entity's own id field. put splits the fields over three native calls. The
 * first call carries four strings. The second carries two more strings and six numeric fields. The
 * last call carries the key, the timestamp and the two booleans, and it returns the stored key,
 * which is written back with setLocalId. Property ids come from VelriVo_.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes VelriVo objects into ObjectBox through the entity's getters rather than its fields.
 */
public final class VelriVoCursor extends Cursor<VelriVo> {
    /**
     * Shared getter from VelriVo_. It returns getLocalId() directly.
     */
    private final static VelriVo_.VelriVoIdGetter ID_GETTER = VelriVo_.__ID_GETTER;

    /**
     * __ID_id labels the entity's ordinary id value (property id 1). It is not the box key, which
     * is localId (property id 17).
     */
    private final static int __ID_id = VelriVo_.id.id;
    private final static int __ID_data = VelriVo_.data.id;
    private final static int __ID_frontCover = VelriVo_.frontCover.id;
    private final static int __ID_originPath = VelriVo_.originPath.id;
    private final static int __ID_taskId = VelriVo_.taskId.id;
    private final static int __ID_taskType = VelriVo_.taskType.id;
    private final static int __ID_plId = VelriVo_.plId.id;
    private final static int __ID_mediaType = VelriVo_.mediaType.id;
    private final static int __ID_fullPath = VelriVo_.fullPath.id;
    private final static int __ID_fileName = VelriVo_.fileName.id;
    private final static int __ID_isDir = VelriVo_.isDir.id;
    private final static int __ID_remark = VelriVo_.remark.id;
    private final static int __ID_status = VelriVo_.status.id;
    private final static int __ID_dataTimeStamp = VelriVo_.dataTimeStamp.id;
    private final static int __ID_isDeleted = VelriVo_.isDeleted.id;


    public VelriVoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VelriVo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VelriVo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(VelriVo entity) {
        String data = entity.getData();
        // Only the string properties are checked for null. A null string is sent with property id
        // 0, so it is skipped rather than stored.
        int __id2 = data != null ? __ID_data : 0;
        String frontCover = entity.getFrontCover();
        int __id3 = frontCover != null ? __ID_frontCover : 0;
        String originPath = entity.getOriginPath();
        int __id4 = originPath != null ? __ID_originPath : 0;
        String fullPath = entity.getFullPath();
        int __id10 = fullPath != null ? __ID_fullPath : 0;

        // Flag 1 opens the multi-call write. The closing call below passes 2.
        collect400000(cursor, 0, 1,
                __id2, data, __id3, frontCover, __id4, originPath, __id10, fullPath);

        String fileName = entity.getFileName();
        int __id11 = fileName != null ? __ID_fileName : 0;
        String remark = entity.getRemark();
        int __id13 = remark != null ? __ID_remark : 0;

        // id, taskId, plId, taskType, mediaType and status come from primitive getters, so they
        // are always written with their real ids: a value of 0 is stored as 0, not omitted. The
        // float and double slots are padding.
        collect313311(cursor, 0, 0,
                __id11, fileName, __id13, remark, 0, null, 0, null,
                __ID_id, entity.getId(), __ID_taskId, entity.getTaskId(), __ID_plId, entity.getPlId(), __ID_taskType, entity.getTaskType(), __ID_mediaType, entity.getMediaType(), __ID_status, entity.getStatus(), 0, 0.0F, 0, 0.0);

        // A localId of 0 asks for a new object. For example, a new entity put with localId 0 might
        // be stored under key 5. setLocalId(5) then makes a later put update that same record.
        // isDir and isDeleted are written as 1 or 0.
        long __localId = collect004000(cursor, entity.getLocalId(), 2, __ID_dataTimeStamp, entity.getDataTimeStamp(),
                __ID_isDir, entity.isDir() ? 1 : 0,
                __ID_isDeleted, entity.isDeleted() ? 1 : 0, 0, 0);
        entity.setLocalId(__localId);
        return __localId;
    }


    /**
     * Lets the store create a VelriVoCursor inside a transaction. It is exposed through
     * VelriVo_.__CURSOR_FACTORY.
     */
    public static final class Factory implements CursorFactory<VelriVo> {
        @Override
        public Cursor<VelriVo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VelriVoCursor(tx, cursor, boxStore);
        }
    }
}
