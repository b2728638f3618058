/*
 * Writes RequestBean objects into an ObjectBox box, reading the entity's public fields directly.
 * put sends the fields in three consecutive native calls. The first call carries up to four
 * strings. The second carries two more strings, the three Long wrappers and the three ints. The
 * last call carries the key and the remaining primitives, and it returns the stored id, which is
 * copied back onto the entity. The property ids used for every slot come from RequestBean_, so the
 * two classes must agree.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RequestBeanCursor extends Cursor<RequestBean> {
    /**
     * Shared id getter from RequestBean_. It maps a null id to 0.
     */
    private final static RequestBean_.RequestBeanIdGetter ID_GETTER = RequestBean_.__ID_GETTER;

    /**
     * Property ids are read once from RequestBean_ at class load, so put does not look them up on
     * every call.
     */
    private final static int __ID_url = RequestBean_.url.id;
    private final static int __ID_params = RequestBean_.params.id;
    private final static int __ID_status = RequestBean_.status.id;
    private final static int __ID_type = RequestBean_.type.id;
    private final static int __ID_pending = RequestBean_.pending.id;
    private final static int __ID_path = RequestBean_.path.id;
    private final static int __ID_data = RequestBean_.data.id;
    private final static int __ID_frontCoverData = RequestBean_.frontCoverData.id;
    private final static int __ID_frontCoverPath = RequestBean_.frontCoverPath.id;
    private final static int __ID_fileType = RequestBean_.fileType.id;
    private final static int __ID_requestType = RequestBean_.requestType.id;
    private final static int __ID_taskType = RequestBean_.taskType.id;
    private final static int __ID_taskId = RequestBean_.taskId.id;
    private final static int __ID_createTime = RequestBean_.createTime.id;


    public RequestBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RequestBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RequestBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(RequestBean entity) {
        String url = entity.url;
        // A null string gets property id 0, the same id used for the unused padding slots, so it
        // is not written.
        int __id2 = url != null ? __ID_url : 0;
        String params = entity.params;
        int __id3 = params != null ? __ID_params : 0;
        String path = entity.path;
        int __id7 = path != null ? __ID_path : 0;
        String data = entity.data;
        int __id9 = data != null ? __ID_data : 0;
        // The flag 1 marks this as the opening call of the multi-part write. The last call passes
        // 2 to complete it.
        collect400000(cursor, 0, 1,
                __id2, url, __id3, params, __id7, path, __id9, data);

        String frontCoverData = entity.frontCoverData;
        int __id10 = frontCoverData != null ? __ID_frontCoverData : 0;
        String frontCoverPath = entity.frontCoverPath;
        int __id11 = frontCoverPath != null ? __ID_frontCoverPath : 0;
        // Long wrappers are unboxed only when non-null. The __id != 0 checks below guard
        // longValue() against a NullPointerException.
        Long status = entity.status;
        int __id4 = status != null ? __ID_status : 0;
        Long type = entity.type;
        int __id5 = type != null ? __ID_type : 0;
        Long taskId = entity.taskId;
        int __id15 = taskId != null ? __ID_taskId : 0;
        // The int fields cannot be null, so they are always written under their real ids. Unused
        // string and number slots are padded with 0 and null.
        collect313311(cursor, 0, 0,
                __id10, frontCoverData, __id11, frontCoverPath, 0, null, 0, null,
                __id4, __id4 != 0 ? status.longValue() : 0, __id5, __id5 != 0 ? type.longValue() : 0, __id15, __id15 != 0 ? taskId.longValue() : 0,
                __ID_fileType, entity.fileType, __ID_requestType, entity.requestType, __ID_taskType, entity.taskType, 0, 0, 0, 0);

        Long id = entity.id;
        // A null id is sent as 0, which asks for a new object. For example, a fresh bean is stored
        // under a new key such as 7, and that key is written to entity.id. A second put then
        // replaces the same record instead of adding another.
        long __insertedId = collect004000(cursor, id != null ? id : 0, 2,
                __ID_createTime, entity.createTime, __ID_pending, entity.pending ? 1 : 0, 0, 0, 0, 0);
        entity.id = __insertedId;
        return __insertedId;
    }

    /**
     * Lets the store create a RequestBeanCursor inside a transaction.
     * RequestBean_.__CURSOR_FACTORY holds the instance.
     */
    public static final class Factory implements CursorFactory<RequestBean> {
        @Override
        public Cursor<RequestBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RequestBeanCursor(tx, cursor, boxStore);
        }
    }

}
