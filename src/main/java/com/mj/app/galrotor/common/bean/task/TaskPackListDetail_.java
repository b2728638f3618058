/*
 * Describes the TaskPackListDetail entity to the ObjectBox store. It holds one static Property per
 * persisted field, plus the entity's name and id, the cursor factory the store uses to read and
 * write rows, and an id getter that pulls the key from an object. The instance methods only hand
 * back these static values, so every TaskPackListDetail_ object reports the same metadata. Query
 * code uses the Property constants to name fields, and the store uses getAllProperties,
 * getIdProperty and getIdGetter to map objects onto stored rows.
 */
package com.mj.app.galrotor.common.bean.task;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "TaskPackListDetail". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TaskPackListDetail_ implements EntityInfo<TaskPackListDetail> {

    /**
     * Name the entity is stored under. It equals __ENTITY_NAME here, and getDbName returns it.
     */
    public static final String __DB_NAME = "TaskPackListDetail";

    /**
     * Entity id within the store's model, returned by getEntityId. It has to match the id the
     * model assigns to TaskPackListDetail.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "TaskPackListDetail";

    public static final Class<TaskPackListDetail> __ENTITY_CLASS = TaskPackListDetail.class;

    /**
     * Factory for TaskPackListDetailCursor, which the store obtains through getCursorFactory to
     * create cursors for this entity.
     */
    public static final CursorFactory<TaskPackListDetail> __CURSOR_FACTORY = new TaskPackListDetailCursor.Factory();

    public static final TaskPackListDetailIdGetter __ID_GETTER = new TaskPackListDetailIdGetter();

    /**
     * Must stay above the Property fields below. Static fields initialize in textual order, and
     * each Property takes __INSTANCE as its owning entity, so moving this line later would hand
     * them null.
     */
    public final static TaskPackListDetail_ __INSTANCE = new TaskPackListDetail_();

    /**
     * Arguments are ordinal, property id, Java type and name. The extra true flag marks this as
     * the id property, and the last argument gives its stored name. The id is a primitive long,
     * read back by TaskPackListDetailIdGetter.
     */
    public final static Property<TaskPackListDetail> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The ordinal counts up from 0 by position in __ALL_PROPERTIES. The second number is the
     * model's property id, which is kept separately from the ordinal.
     */
    public final static Property<TaskPackListDetail> plDetailId = new Property<>(__INSTANCE, 1, 2, long.class, "plDetailId");

    public final static Property<TaskPackListDetail> taskId = new Property<>(__INSTANCE, 2, 3, long.class, "taskId");

    public final static Property<TaskPackListDetail> taskType = new Property<>(__INSTANCE, 3, 4, int.class, "taskType");

    public final static Property<TaskPackListDetail> plId = new Property<>(__INSTANCE, 4, 5, long.class, "plId");

    public final static Property<TaskPackListDetail> shippingMark = new Property<>(__INSTANCE, 5, 6, String.class, "shippingMark");

    /**
     * Here the ordinal and property id part ways: ordinal 6 but id 41, and signature below has
     * ordinal 7 with id 44. The ids identify stored fields, so they must stay as the model assigns
     * them even if the fields are reordered.
     */
    public final static Property<TaskPackListDetail> shippingMarkGroup = new Property<>(__INSTANCE, 6, 41, String.class, "shippingMarkGroup");

    public final static Property<TaskPackListDetail> signature = new Property<>(__INSTANCE, 7, 44, String.class, "signature");

    public final static Property<TaskPackListDetail> cargoName = new Property<>(__INSTANCE, 8, 7, String.class, "cargoName");

    public final static Property<TaskPackListDetail> importLength = new Property<>(__INSTANCE, 9, 8, int.class, "importLength");

    public final static Property<TaskPackListDetail> importWidth = new Property<>(__INSTANCE, 10, 9, int.class, "importWidth");

    public final static Property<TaskPackListDetail> importHeight = new Property<>(__INSTANCE, 11, 10, int.class, "importHeight");

    public final static Property<TaskPackListDetail> importVolume = new Property<>(__INSTANCE, 12, 11, double.class, "importVolume");

    public final static Property<TaskPackListDetail> importWeight = new Property<>(__INSTANCE, 13, 12, double.class, "importWeight");

    /**
     * realWeight sits at ordinal 14 with id 45, between importWeight (id 12) and realLength (id
     * 13). Property ids need not follow field order.
     */
    public final static Property<TaskPackListDetail> realWeight = new Property<>(__INSTANCE, 14, 45, double.class, "realWeight");

    public final static Property<TaskPackListDetail> realLength = new Property<>(__INSTANCE, 15, 13, int.class, "realLength");

    public final static Property<TaskPackListDetail> realWidth = new Property<>(__INSTANCE, 16, 14, int.class, "realWidth");

    public final static Property<TaskPackListDetail> realHeight = new Property<>(__INSTANCE, 17, 15, int.class, "realHeight");

    public final static Property<TaskPackListDetail> realVolume = new Property<>(__INSTANCE, 18, 16, double.class, "realVolume");

    public final static Property<TaskPackListDetail> status = new Property<>(__INSTANCE, 19, 17, int.class, "status");

    public final static Property<TaskPackListDetail> isLarge = new Property<>(__INSTANCE, 20, 18, int.class, "isLarge");

    public final static Property<TaskPackListDetail> areaName = new Property<>(__INSTANCE, 21, 19, String.class, "areaName");

    public final static Property<TaskPackListDetail> areaId = new Property<>(__INSTANCE, 22, 20, long.class, "areaId");

    public final static Property<TaskPackListDetail> licensePlateNumber = new Property<>(__INSTANCE, 23, 21, String.class, "licensePlateNumber");

    public final static Property<TaskPackListDetail> photoQty = new Property<>(__INSTANCE, 24, 22, int.class, "photoQty");

    public final static Property<TaskPackListDetail> increment = new Property<>(__INSTANCE, 25, 23, double.class, "increment");

    public final static Property<TaskPackListDetail> increase = new Property<>(__INSTANCE, 26, 24, double.class, "increase");

    public final static Property<TaskPackListDetail> description = new Property<>(__INSTANCE, 27, 25, String.class, "description");

    public final static Property<TaskPackListDetail> remark = new Property<>(__INSTANCE, 28, 26, String.class, "remark");

    public final static Property<TaskPackListDetail> packingStyle = new Property<>(__INSTANCE, 29, 27, String.class, "packingStyle");

    public final static Property<TaskPackListDetail> createTimeStamp = new Property<>(__INSTANCE, 30, 28, long.class, "createTimeStamp");

    public final static Property<TaskPackListDetail> creatorName = new Property<>(__INSTANCE, 31, 29, String.class, "creatorName");

    public final static Property<TaskPackListDetail> updateTimeStamp = new Property<>(__INSTANCE, 32, 30, long.class, "updateTimeStamp");

    public final static Property<TaskPackListDetail> updaterName = new Property<>(__INSTANCE, 33, 31, String.class, "updaterName");

    public final static Property<TaskPackListDetail> measurerName = new Property<>(__INSTANCE, 34, 32, String.class, "measurerName");

    public final static Property<TaskPackListDetail> measurerId = new Property<>(__INSTANCE, 35, 33, long.class, "measurerId");

    public final static Property<TaskPackListDetail> measureTimeStamp = new Property<>(__INSTANCE, 36, 34, long.class, "measureTimeStamp");

    public final static Property<TaskPackListDetail> realCgiFinishTimeStamp = new Property<>(__INSTANCE, 37, 35, long.class, "realCgiFinishTimeStamp");

    /**
     * The only Date-typed property; every other time value in this entity is a long, such as
     * realCgiFinishTimeStamp just above.
     */
    public final static Property<TaskPackListDetail> realCgiFinishTime = new Property<>(__INSTANCE, 38, 36, Date.class, "realCgiFinishTime");

    public final static Property<TaskPackListDetail> cgiUserName = new Property<>(__INSTANCE, 39, 37, String.class, "cgiUserName");

    public final static Property<TaskPackListDetail> cgiUserId = new Property<>(__INSTANCE, 40, 38, long.class, "cgiUserId");

    public final static Property<TaskPackListDetail> abnormal = new Property<>(__INSTANCE, 41, 39, int.class, "abnormal");

    public final static Property<TaskPackListDetail> approve = new Property<>(__INSTANCE, 42, 40, int.class, "approve");

    public final static Property<TaskPackListDetail> supplier = new Property<>(__INSTANCE, 43, 47, String.class, "supplier");

    public final static Property<TaskPackListDetail> taskName = new Property<>(__INSTANCE, 44, 48, String.class, "taskName");

    public final static Property<TaskPackListDetail> shippingOrder = new Property<>(__INSTANCE, 45, 49, String.class, "shippingOrder");

    /**
     * Lists all 46 properties in ordinal order, from id at 0 to shippingOrder at 45. The array is
     * built from the fields above, so it must stay below them, or the static initializer would
     * store nulls. The unchecked suppression covers creating a generic array from a raw
     * Property[].
     */
    @SuppressWarnings("unchecked")
    public final static Property<TaskPackListDetail>[] __ALL_PROPERTIES = new Property[]{
            id,
            plDetailId,
            taskId,
            taskType,
            plId,
            shippingMark,
            shippingMarkGroup,
            signature,
            cargoName,
            importLength,
            importWidth,
            importHeight,
            importVolume,
            importWeight,
            realWeight,
            realLength,
            realWidth,
            realHeight,
            realVolume,
            status,
            isLarge,
            areaName,
            areaId,
            licensePlateNumber,
            photoQty,
            increment,
            increase,
            description,
            remark,
            packingStyle,
            createTimeStamp,
            creatorName,
            updateTimeStamp,
            updaterName,
            measurerName,
            measurerId,
            measureTimeStamp,
            realCgiFinishTimeStamp,
            realCgiFinishTime,
            cgiUserName,
            cgiUserId,
            abnormal,
            approve,
            supplier,
            taskName,
            shippingOrder
    };

    /**
     * Same object as id, so getIdProperty returns the array's first element.
     */
    public final static Property<TaskPackListDetail> __ID_PROPERTY = id;

    /**
     * Returns the same static array on every call. No copy is made here, so a write into it would
     * be seen by every caller.
     */
    @Override
    public Property<TaskPackListDetail>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TaskPackListDetail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TaskPackListDetail> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TaskPackListDetail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TaskPackListDetail> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through TaskPackListDetail.getId and is handed to the store through
     * getIdGetter. A null object throws NullPointerException on that call.
     */
    public static final class TaskPackListDetailIdGetter implements IdGetter<TaskPackListDetail> {
        @Override
        public long getId(TaskPackListDetail object) {
            return object.getId();
        }
    }

}
