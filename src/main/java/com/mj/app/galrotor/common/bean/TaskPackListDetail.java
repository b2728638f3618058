/*
 * Carries one detail row as a mutable record of public fields, each with a getter and setter. It
 * is filled either all at once by the forty-argument constructor or field by field after the
 * no-argument one. No method derives, checks or links values: volumes are stored beside the
 * dimensions rather than computed from them. The finish time is kept twice, as a Long and as a
 * Date, and no code keeps the two in step. Ids and timestamps are boxed Longs that can be null,
 * while counts, codes and dimensions are primitives that default to 0.
 */
package com.mj.app.galrotor.common.bean;

import java.util.Date;

public class TaskPackListDetail {

    /**
     * Several ids are held side by side: id, plDetailId, taskId and plId are separate boxed
     * values, so a caller must pick the right one. Any of them may be null on an object built by
     * the empty constructor.
     */
    public Long id;
    public Long plDetailId;
    public Long taskId;
    /**
     * A plain int code. No constants in this class define its values, and it reads 0 when unset.
     */
    public int taskType;
    public Long plId;
    public String shippingMark;
    public String cargoName;

    /**
     * Import dimensions are ints, while volume and weight are doubles. importVolume is stored, not
     * computed, so changing importLength from 100 to 200 through its setter leaves the old volume
     * in place.
     */
    public int importLength;
    public int importWidth;
    public int importHeight;
    public double importVolume;
    public double importWeight;

    /**
     * The real measurements follow the same split but have no weight field. realVolume is likewise
     * independent of realLength, realWidth and realHeight.
     */
    public int realLength;
    public int realWidth;
    public int realHeight;
    public double realVolume;

    /**
     * status and isLarge are int codes rather than enums or booleans. Nothing here limits their
     * range, and both read 0 until set.
     */
    public int status;
    public int isLarge;

    /**
     * The area's name and id are stored separately, so updating one leaves the other unchanged.
     */
    public String areaName;
    public Long areaId;

    public String licensePlateNumber;
    /**
     * Stored as given; it is not tied to any collection in this class.
     */
    public int photoQty;
    /**
     * increment and increase are two independent doubles, and neither is computed from the import
     * or real values.
     */
    public double increment;
    public double increase;

    public String description;
    public String remark;
    public String packingStyle;
    /**
     * Audit data: creation and update each keep a boxed timestamp and a name, all null until set.
     */
    public Long createTimeStamp;
    public String creatorName;
    public Long updateTimeStamp;
    public String updaterName;

    /**
     * Measurer name, id and time are assigned separately, so measurerId may be null even when
     * measurerName is set.
     */
    public String measurerName;
    public Long measurerId;
    public Long measureTimeStamp;

    /**
     * The finish moment is held both as a Long timestamp and as a Date. Setting one leaves the
     * other as it was, so code that reads either must make sure both were filled.
     */
    public Long realCgiFinishTimeStamp;
    public Date realCgiFinishTime;

    public String cgiUserName;
    public Long cgiUserId;

    /**
     * abnormal and approve are int values with no range rule here, and 0 is their unset value.
     */
    public int abnormal;
    public int approve;


    /**
     * Assigns each of the forty arguments to the field of the same name, in parameter order. Many
     * neighbours share a type, such as importLength, importWidth and importHeight, or the doubles
     * increment and increase. A swapped argument therefore compiles without error.
     */
    public TaskPackListDetail(Long id, Long plDetailId, Long taskId, int taskType, Long plId, String shippingMark,
                              String cargoName, int importLength, int importWidth, int importHeight,
                              double importVolume, double importWeight, int realLength, int realWidth,
                              int realHeight, double realVolume, int status, int isLarge, String areaName,
                              Long areaId, String licensePlateNumber, int photoQty, double increment,
                              double increase, String description, String remark, String packingStyle,
                              Long createTimeStamp, String creatorName, Long updateTimeStamp, String updaterName,
                              String measurerName, Long measurerId, Long measureTimeStamp,
                              Long realCgiFinishTimeStamp, Date realCgiFinishTime, String cgiUserName,
                              Long cgiUserId, int abnormal, int approve) {
        this.id = id;
        this.plDetailId = plDetailId;
        this.taskId = taskId;
        this.taskType = taskType;
        this.plId = plId;
        this.shippingMark = shippingMark;
        this.cargoName = cargoName;
        this.importLength = importLength;
        this.importWidth = importWidth;
        this.importHeight = importHeight;
        this.importVolume = importVolume;
        this.importWeight = importWeight;
        this.realLength = realLength;
        this.realWidth = realWidth;
        this.realHeight = realHeight;
        this.realVolume = realVolume;
        this.status = status;
        this.isLarge = isLarge;
        this.areaName = areaName;
        this.areaId = areaId;
        this.licensePlateNumber = licensePlateNumber;
        this.photoQty = photoQty;
        this.increment = increment;
        this.increase = increase;
        this.description = description;
        this.remark = remark;
        this.packingStyle = packingStyle;
        this.createTimeStamp = createTimeStamp;
        this.creatorName = creatorName;
        this.updateTimeStamp = updateTimeStamp;
        this.updaterName = updaterName;
        this.measurerName = measurerName;
        this.measurerId = measurerId;
        this.measureTimeStamp = measureTimeStamp;
        this.realCgiFinishTimeStamp = realCgiFinishTimeStamp;
        // The Date reference is stored as passed, so the caller and this object share one
        // instance, and mutating it elsewhere changes this field too.
        this.realCgiFinishTime = realCgiFinishTime;
        this.cgiUserName = cgiUserName;
        this.cgiUserId = cgiUserId;
        this.abnormal = abnormal;
        this.approve = approve;
    }

    /**
     * Getters from here on return fields directly. Boxed ones may return null, and unboxing that
     * null into a long throws.
     */
    public int getAbnormal() {
        return abnormal;
    }

    public int getApprove() {
        return approve;
    }

    public Long getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCargoName() {
        return cargoName;
    }

    public Long getCgiUserId() {
        return cgiUserId;
    }

    public String getCgiUserName() {
        return cgiUserName;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public int getImportHeight() {
        return importHeight;
    }

    public int getImportLength() {
        return importLength;
    }

    public double getImportVolume() {
        return importVolume;
    }

    public double getImportWeight() {
        return importWeight;
    }

    public int getImportWidth() {
        return importWidth;
    }

    public double getIncrease() {
        return increase;
    }

    public double getIncrement() {
        return increment;
    }

    public int getIsLarge() {
        return isLarge;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public Long getMeasureTimeStamp() {
        return measureTimeStamp;
    }

    public Long getMeasurerId() {
        return measurerId;
    }

    public String getMeasurerName() {
        return measurerName;
    }

    public String getPackingStyle() {
        return packingStyle;
    }

    public int getPhotoQty() {
        return photoQty;
    }

    public Long getPlDetailId() {
        return plDetailId;
    }

    public Long getPlId() {
        return plId;
    }

    /**
     * Returns the stored Date instance itself, so changes made through it reach this object.
     */
    public Date getRealCgiFinishTime() {
        return realCgiFinishTime;
    }

    public Long getRealCgiFinishTimeStamp() {
        return realCgiFinishTimeStamp;
    }

    public int getRealHeight() {
        return realHeight;
    }

    public int getRealLength() {
        return realLength;
    }

    public double getRealVolume() {
        return realVolume;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public String getRemark() {
        return remark;
    }

    public String getShippingMark() {
        return shippingMark;
    }

    public int getStatus() {
        return status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public Long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public String getUpdaterName() {
        return updaterName;
    }

    /**
     * Each setter writes one field and triggers no other update. Related fields, such as
     * dimensions and volume or the two finish-time forms, must be set together by the caller.
     */
    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCgiUserId(Long cgiUserId) {
        this.cgiUserId = cgiUserId;
    }

    public void setCgiUserName(String cgiUserName) {
        this.cgiUserName = cgiUserName;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImportHeight(int importHeight) {
        this.importHeight = importHeight;
    }

    public void setImportLength(int importLength) {
        this.importLength = importLength;
    }

    public void setImportVolume(double importVolume) {
        this.importVolume = importVolume;
    }

    public void setImportWeight(double importWeight) {
        this.importWeight = importWeight;
    }

    public void setImportWidth(int importWidth) {
        this.importWidth = importWidth;
    }

    public void setIncrease(double increase) {
        this.increase = increase;
    }

    public void setIncrement(double increment) {
        this.increment = increment;
    }

    public void setIsLarge(int isLarge) {
        this.isLarge = isLarge;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public void setMeasureTimeStamp(Long measureTimeStamp) {
        this.measureTimeStamp = measureTimeStamp;
    }

    public void setMeasurerId(Long measurerId) {
        this.measurerId = measurerId;
    }

    public void setMeasurerName(String measurerName) {
        this.measurerName = measurerName;
    }

    public void setPackingStyle(String packingStyle) {
        this.packingStyle = packingStyle;
    }

    public void setPhotoQty(int photoQty) {
        this.photoQty = photoQty;
    }

    public void setPlDetailId(Long plDetailId) {
        this.plDetailId = plDetailId;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
    }

    /**
     * Changes only the Date form; realCgiFinishTimeStamp keeps its old value.
     */
    public void setRealCgiFinishTime(Date realCgiFinishTime) {
        this.realCgiFinishTime = realCgiFinishTime;
    }

    /**
     * Changes only the Long form; realCgiFinishTime is not recomputed from it.
     */
    public void setRealCgiFinishTimeStamp(Long realCgiFinishTimeStamp) {
        this.realCgiFinishTimeStamp = realCgiFinishTimeStamp;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public void setRealLength(int realLength) {
        this.realLength = realLength;
    }

    public void setRealVolume(double realVolume) {
        this.realVolume = realVolume;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShippingMark(String shippingMark) {
        this.shippingMark = shippingMark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public void setUpdaterName(String updaterName) {
        this.updaterName = updaterName;
    }

    /**
     * Leaves every boxed field and the Date null and every numeric primitive 0, ready for filling
     * through setters or direct field access.
     */
    public TaskPackListDetail() {

    }
}
