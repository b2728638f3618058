/*
 * Tracks the running package count, volume and weight for one barcode group within a task's
 * evlelin plan, with the task, plan and shipping order copied from a TaskPackList. One building
 * constructor ties the record to a group only and leaves hatch and space null. The other also
 * copies the hatch and space from a VesselSpace. Both start all three totals at boxed zero with
 * the DataStatus create code, while the all-field constructor restores a stored row as given.
 */
package com.mj.app.galrotor.lps.bean;

import androidx.annotation.NonNull;

import com.mj.app.galrotor.common.bean.TaskPackList;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import app.cache.sync.DataStatus;

import java.util.Date;

/**
 * Evlelin record for one barcode group under a task and evlelin plan, holding its running volume,
 * package count and weight. dataId starts at -1 in every constructor except the all-field one,
 * which takes whatever is passed, null included.
 */
public class LpsPackageEvlelin implements Cloneable {

    //本地id
    public Long id;
    //服务器返回ID
    public Long dataId = -1L;
    //数据类型
    public Integer dataType;
    //数据更新时间
    public Date dataTime;
    //任务ID
    public Long taskId;
    //积载计划ID
    public Long plId;
    /**
     * Copied from the TaskPackList in both building constructors.
     */
    public String shippingOrder;
    //舱室ID
    public Long hatchId;
    //舱室名称
    public String hatchName;
    //货位Id或空舱ID
    public Long spaceId;
    //货位名称
    public String spaceName;
    //条码组ID
    public Long groupId;
    //体积
    public Double volume;
    //包数
    public Integer quantity;
    //重量
    public Double weight;
    //状态
    public int status;

    /**
     * Both arguments must be non-null. The hatch and space fields stay null, so a record made here
     * has no location until the setters fill it.
     */
    public LpsPackageEvlelin(TaskPackList taskPackList, LpsGroup lpsGroup, int dataType) {
        this.dataType = dataType;
        // The device's wall-clock time at construction, held in a new Date for each record.
        dataTime = new Date();
        taskId = taskPackList.taskId;
        plId = taskPackList.plId;
        shippingOrder = taskPackList.shippingOrder;
        groupId = lpsGroup.groupId;
        // Totals start at boxed zero rather than null, so callers can add to them straight away.
        // Only the all-field and no-arg constructors can leave them null.
        volume = 0D;
        quantity = 0;
        weight = 0D;
        status = DataStatus.DATA_STATUS_CREATE.getCode();
    }

    /**
     * groupId is a primitive long, so passing a null Long fails with a NullPointerException during
     * unboxing, before the constructor body runs.
     */
    public LpsPackageEvlelin(TaskPackList taskPackList, VesselSpace vesselSpace, long groupId, int dataType) {
        this.dataType = dataType;
        dataTime = new Date();
        taskId = taskPackList.taskId;
        plId = taskPackList.plId;
        shippingOrder = taskPackList.shippingOrder;
        hatchId = vesselSpace.getHatchId();
        hatchName = vesselSpace.getHatchName();
        spaceId = vesselSpace.getSpaceId();
        spaceName = vesselSpace.getSpaceName();
        this.groupId = groupId;
        volume = 0D;
        quantity = 0;
        weight = 0D;
        status = DataStatus.DATA_STATUS_CREATE.getCode();
    }

    /**
     * Shallow copy. Unlike LpsEvlelin.clone, it keeps the totals and status. The copy shares the
     * same Date object for dataTime. Boxed numbers and strings cannot change, so sharing them has
     * no effect.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Volume, quantity and weight are boxed and stored as passed. A null here later makes
     * getVolume, getQuantity or getWeight return null, and unboxing that null in arithmetic
     * throws.
     */
    public LpsPackageEvlelin(Long id, Long dataId, Integer dataType, Date dataTime, Long taskId, Long plId, String shippingOrder, Long hatchId, String hatchName, Long spaceId, String spaceName, Long groupId, Double volume, Integer quantity, Double weight, int status) {
        this.id = id;
        this.dataId = dataId;
        this.dataType = dataType;
        this.dataTime = dataTime;
        this.taskId = taskId;
        this.plId = plId;
        this.shippingOrder = shippingOrder;
        this.hatchId = hatchId;
        this.hatchName = hatchName;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.groupId = groupId;
        this.volume = volume;
        this.quantity = quantity;
        this.weight = weight;
        this.status = status;
    }

    /**
     * Leaves dataType, dataTime and the three totals null, and status at 0 rather than the create
     * code.
     */
    public LpsPackageEvlelin() {
    }

    public Long getDataId() {
        return dataId;
    }

    public Date getDataTime() {
        return dataTime;
    }

    public Integer getDataType() {
        return dataType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getHatchId() {
        return hatchId;
    }

    public String getHatchName() {
        return hatchName;
    }

    public Long getId() {
        return id;
    }

    public Long getPlId() {
        return plId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getShippingOrder() {
        return shippingOrder;
    }

    public Long getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getStatus() {
        return status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Double getVolume() {
        return volume;
    }

    public Double getWeight() {
        return weight;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setDataTime(Date dataTime) {
        this.dataTime = dataTime;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setHatchId(Long hatchId) {
        this.hatchId = hatchId;
    }

    public void setHatchName(String hatchName) {
        this.hatchName = hatchName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShippingOrder(String shippingOrder) {
        this.shippingOrder = shippingOrder;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
