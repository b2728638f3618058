/*
 * Writes TaskPackListDetail entities into an ObjectBox store. Property ids are looked up once from
 * the TaskPackListDetail_ metadata into static fields. put() streams the entity's values to the
 * native cursor in a chain of collect calls: the first is flagged PUT_FLAG_FIRST, the middle ones
 * carry no flags, and the last is flagged PUT_FLAG_COMPLETE, which finishes the object and returns
 * its id. The nested Factory lets ObjectBox build a cursor for each transaction.
 */
package com.mj.app.galrotor.common.bean.task;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * TaskPackListDetail 的 ObjectBox 游标。
 */
public final class TaskPackListDetailCursor extends Cursor<TaskPackListDetail> {
    /**
     * getId uses this shared id accessor from the generated metadata.
     */
    private final static TaskPackListDetail_.TaskPackListDetailIdGetter ID_GETTER = TaskPackListDetail_.__ID_GETTER;

    /**
     * Property ids are resolved once at class load. put() passes them to mark which property each
     * value belongs to, and passing 0 instead marks a slot as empty.
     */
    private final static int __ID_plDetailId = TaskPackListDetail_.plDetailId.id;
    private final static int __ID_taskId = TaskPackListDetail_.taskId.id;
    private final static int __ID_taskType = TaskPackListDetail_.taskType.id;
    private final static int __ID_plId = TaskPackListDetail_.plId.id;
    private final static int __ID_shippingMark = TaskPackListDetail_.shippingMark.id;
    private final static int __ID_shippingMarkGroup = TaskPackListDetail_.shippingMarkGroup.id;
    private final static int __ID_signature = TaskPackListDetail_.signature.id;
    private final static int __ID_cargoName = TaskPackListDetail_.cargoName.id;
    private final static int __ID_importLength = TaskPackListDetail_.importLength.id;
    private final static int __ID_importWidth = TaskPackListDetail_.importWidth.id;
    private final static int __ID_importHeight = TaskPackListDetail_.importHeight.id;
    private final static int __ID_importVolume = TaskPackListDetail_.importVolume.id;
    private final static int __ID_importWeight = TaskPackListDetail_.importWeight.id;
    private final static int __ID_realWeight = TaskPackListDetail_.realWeight.id;
    private final static int __ID_realLength = TaskPackListDetail_.realLength.id;
    private final static int __ID_realWidth = TaskPackListDetail_.realWidth.id;
    private final static int __ID_realHeight = TaskPackListDetail_.realHeight.id;
    private final static int __ID_realVolume = TaskPackListDetail_.realVolume.id;
    private final static int __ID_status = TaskPackListDetail_.status.id;
    private final static int __ID_isLarge = TaskPackListDetail_.isLarge.id;
    private final static int __ID_areaName = TaskPackListDetail_.areaName.id;
    private final static int __ID_areaId = TaskPackListDetail_.areaId.id;
    private final static int __ID_licensePlateNumber = TaskPackListDetail_.licensePlateNumber.id;
    private final static int __ID_photoQty = TaskPackListDetail_.photoQty.id;
    private final static int __ID_increment = TaskPackListDetail_.increment.id;
    private final static int __ID_increase = TaskPackListDetail_.increase.id;
    private final static int __ID_description = TaskPackListDetail_.description.id;
    private final static int __ID_remark = TaskPackListDetail_.remark.id;
    private final static int __ID_packingStyle = TaskPackListDetail_.packingStyle.id;
    private final static int __ID_createTimeStamp = TaskPackListDetail_.createTimeStamp.id;
    private final static int __ID_creatorName = TaskPackListDetail_.creatorName.id;
    private final static int __ID_updateTimeStamp = TaskPackListDetail_.updateTimeStamp.id;
    private final static int __ID_updaterName = TaskPackListDetail_.updaterName.id;
    private final static int __ID_measurerName = TaskPackListDetail_.measurerName.id;
    private final static int __ID_measurerId = TaskPackListDetail_.measurerId.id;
    private final static int __ID_measureTimeStamp = TaskPackListDetail_.measureTimeStamp.id;
    private final static int __ID_realCgiFinishTimeStamp = TaskPackListDetail_.realCgiFinishTimeStamp.id;
    private final static int __ID_realCgiFinishTime = TaskPackListDetail_.realCgiFinishTime.id;
    private final static int __ID_cgiUserName = TaskPackListDetail_.cgiUserName.id;
    private final static int __ID_cgiUserId = TaskPackListDetail_.cgiUserId.id;
    private final static int __ID_abnormal = TaskPackListDetail_.abnormal.id;
    private final static int __ID_approve = TaskPackListDetail_.approve.id;
    private final static int __ID_supplier = TaskPackListDetail_.supplier.id;
    private final static int __ID_taskName = TaskPackListDetail_.taskName.id;
    private final static int __ID_shippingOrder = TaskPackListDetail_.shippingOrder.id;

    @Override
    public long getId(TaskPackListDetail entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The entity info handed to the superclass comes from TaskPackListDetail_, so this cursor and
     * the static ids above describe the same model.
     */
    public TaskPackListDetailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaskPackListDetail_.__INSTANCE, boxStore);
    }

    @Override
    public long put(TaskPackListDetail entity) {
        String shippingMark = entity.getShippingMark();
        // A null string gets property id 0, which makes the collect call skip that slot, so the
        // property is stored as absent rather than as an empty string.
        int __id10 = shippingMark != null ? __ID_shippingMark : 0;
        String shippingMarkGroup = entity.getShippingMarkGroup();
        int __id11 = shippingMarkGroup != null ? __ID_shippingMarkGroup : 0;
        String signature = entity.getSignature();
        int __id12 = signature != null ? __ID_signature : 0;
        String cargoName = entity.getCargoName();
        int __id13 = cargoName != null ? __ID_cargoName : 0;

        // Each collect400000 call carries up to four strings. Only this first one has
        // PUT_FLAG_FIRST, which starts a new object, and the key argument stays 0 until the
        // completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id10, shippingMark, __id11, shippingMarkGroup, __id12, signature, __id13, cargoName);

        String areaName = entity.getAreaName();
        int __id15 = areaName != null ? __ID_areaName : 0;
        String licensePlateNumber = entity.getLicensePlateNumber();
        int __id16 = licensePlateNumber != null ? __ID_licensePlateNumber : 0;
        String description = entity.getDescription();
        int __id17 = description != null ? __ID_description : 0;
        String remark = entity.getRemark();
        int __id18 = remark != null ? __ID_remark : 0;

        // Middle calls pass flags 0, so they add to the object begun above.
        collect400000(cursor, 0, 0, __id15, areaName, __id16, licensePlateNumber, __id17, description, __id18, remark);

        String packingStyle = entity.getPackingStyle();
        int __id20 = packingStyle != null ? __ID_packingStyle : 0;
        String creatorName = entity.getCreatorName();
        int __id21 = creatorName != null ? __ID_creatorName : 0;
        String updaterName = entity.getUpdaterName();
        int __id22 = updaterName != null ? __ID_updaterName : 0;
        String measurerName = entity.getMeasurerName();
        int __id23 = measurerName != null ? __ID_measurerName : 0;

        collect400000(cursor, 0, 0, __id20, packingStyle, __id21, creatorName, __id22, updaterName, __id23, measurerName);

        String cgiUserName = entity.getCgiUserName();
        int __id25 = cgiUserName != null ? __ID_cgiUserName : 0;
        String supplier = entity.getSupplier();
        int __id26 = supplier != null ? __ID_supplier : 0;
        String taskName = entity.getTaskName();
        int __id27 = taskName != null ? __ID_taskName : 0;
        String shippingOrder = entity.getShippingOrder();
        int __id28 = shippingOrder != null ? __ID_shippingOrder : 0;

        collect400000(cursor, 0, 0, __id25, cgiUserName, __id26, supplier, __id27, taskName, __id28, shippingOrder);

        // Each collect313311 call here leaves its three string slots and its byte-array slot
        // empty. It fills, in order, three long slots, three int slots and the double slot, with
        // the float slot switched off by id 0. For example, this call sends plDetailId, taskId and
        // plId as longs, taskType, importLength and importWidth as ints, and importVolume as a
        // double.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_plDetailId, entity.getPlDetailId(), __ID_taskId, entity.getTaskId(), __ID_plId, entity.getPlId(), __ID_taskType, entity.getTaskType(), __ID_importLength, entity.getImportLength(), __ID_importWidth, entity.getImportWidth(), 0, 0.0F, __ID_importVolume, entity.getImportVolume());
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_areaId, entity.getAreaId(), __ID_createTimeStamp, entity.getCreateTimeStamp(), __ID_updateTimeStamp, entity.getUpdateTimeStamp(), __ID_importHeight, entity.getImportHeight(), __ID_realLength, entity.getRealLength(), __ID_realWidth, entity.getRealWidth(), 0, 0.0F, __ID_importWeight, entity.getImportWeight());
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_measurerId, entity.getMeasurerId(), __ID_measureTimeStamp, entity.getMeasureTimeStamp(), __ID_realCgiFinishTimeStamp, entity.getRealCgiFinishTimeStamp(), __ID_realHeight, entity.getRealHeight(), __ID_status, entity.getStatus(), __ID_isLarge, entity.isLarge(), 0, 0.0F, __ID_realWeight, entity.getRealWeight());
        // A null date gets id 0 and value 0, and the ternary keeps getTime() from being called on
        // null. Otherwise the date is stored as epoch milliseconds, so a Date 1500 ms after the
        // epoch is written as 1500.
        Date realCgiFinishTime = entity.getRealCgiFinishTime();
        int __id19 = realCgiFinishTime != null ? __ID_realCgiFinishTime : 0;
        // The third int slot is unused here, hence the 0, 0 pair.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_cgiUserId, entity.getCgiUserId(), __id19, __id19 != 0 ? realCgiFinishTime.getTime() : 0, __ID_photoQty, entity.getPhotoQty(), __ID_abnormal, entity.getAbnormal(), __ID_approve, entity.getApprove(), 0, 0, 0, 0.0F, __ID_realVolume, entity.getRealVolume());
        // The completing call passes the entity's current id as the key: ObjectBox treats id 0 as
        // a new object and assigns a fresh id, while a non-zero id overwrites that object.
        // collect002033 has two long, three float and three double slots, and only two double
        // slots are used, for increment and increase.
        long __id30 = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0.0F, 0, 0.0F, 0, 0.0F, __ID_increment, entity.getIncrement(), __ID_increase, entity.getIncrease(), 0, 0.0);
        // Writing the returned id back means a second put of the same instance updates the stored
        // object instead of inserting another.
        entity.setId(__id30);
        return __id30;
    }

    /**
     * Lets ObjectBox create this cursor for a given transaction and native cursor handle.
     */
    static public final class Factory implements CursorFactory<TaskPackListDetail> {
        @Override
        public Cursor<TaskPackListDetail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TaskPackListDetailCursor(tx, cursor, boxStore);
        }
    }
}
