/*
 * Holds one record made of public fields, each except unread mirrored by a plain getter and
 * setter, so callers may read and write it either way. Two constructors exist: the empty one keeps
 * the field initializers (plId at -1, shippingOrder and owner empty, the import and finish totals
 * and increment and increase at zero, unread at 0), while the full one overwrites every field but
 * unread with the arguments as given. The only logic is in getShippingOrder, which turns a null
 * into an empty string. Nothing else validates, derives or links values, so each Date and its
 * matching timestamp field are set separately.
 */
package com.mj.app.galrotor.common.bean;

import java.util.Date;

/**
 * Has no equals, hashCode or toString of its own, so two instances with identical fields still
 * compare by identity.
 */
public class TaskPackList {
    public Long id;
    /**
     * Starts at -1 for objects made with the empty constructor. The full constructor and setPlId
     * replace it with any value, null included, so a reader can rely neither on -1 nor on
     * non-null.
     */
    public Long plId = -1L;
    public String plNumber;
    public Long taskId;

    /**
     * Primitive, so it reads 0 until set and can never be null, unlike the boxed status field.
     */
    public int taskType;

    public String contractNumber;
    /**
     * Starts empty rather than null, but a direct write or setShippingOrder(null) can still store
     * null, and only getShippingOrder hides that.
     */
    public String shippingOrder = "";

    public String shipper;
    public String consignee;

    public String groupId;
    /**
     * Starts empty, but unlike shippingOrder its getter has no null guard, so after setOwner(null)
     * getOwner returns null.
     */
    public String owner = "";
    public String phone;
    public String vesselName;
    public Long vesselId;
    public String voyage;
    public String dischargingPort;
    public String loadingPort;
    public String description;

    /**
     * Creation and update stamps are plain boxed values that nothing here fills in, so they stay
     * null until a caller sets them.
     */
    public Long createTimeStamp;
    public String creatorName;
    public Long updateTimeStamp;
    public String updaterName;

    public String portName;
    public Long portId;
    public String terminalName;
    public Long terminalId;
    //驳船车位号
    public String bargePositionNo;
    /**
     * Boxed, so null until assigned; code that unboxes getStatus() to int throws
     * NullPointerException on such an object.
     */
    public Integer status;

    /**
     * These totals start at zero only under the empty constructor. The full constructor copies its
     * arguments, so passing null there leaves a null total that throws when unboxed.
     */
    public Double importTotalVolume = 0.0;
    public Double importTotalWeight = 0.0;
    public Integer importTotalQty = 0;
    public Integer finishTotalQty = 0;
    public Double finishTotalVolume = 0.0;
    public Double finishTotalWeight = 0.0;
    /**
     * Stored exactly as given; no method here computes increment or increase from the import and
     * finish totals.
     */
    public Double increment = 0.0;
    public Double increase = 0.0;

    public String deliveryAddress;
    public String acceptanceNumber;

    /**
     * Each Date has a parallel Long timestamp, and they are independent fields. For example,
     * setExpectArriveTime(d) leaves expectArriveTimeStamp at whatever it held before.
     */
    public Date expectArriveTime;
    public Long expectArriveTimeStamp;

    /**
     * Same pairing as the expected arrival fields: start and end each have a Date and a Long, and
     * this class keeps none of them in step.
     */
    public Date realCgiStartTime;
    public Long realCgiStartTimeStamp;
    public Date realCgiEndTime;
    public Long realCgiEndTimeStamp;
    public Long picGroupId;

    /**
     * Primitive and copied unchanged; this class gives its values no meaning and defaults it to 0.
     */
    public int plAuthority;

    /**
     * Has no getter or setter and is not a constructor parameter, so it is 0 in every new object
     * and changes only by direct field access.
     */
    public int unread = 0;

    /**
     * Leaves every field at its initializer; fields without one start as null, or 0 for the
     * primitive ints.
     */
    public TaskPackList() {
    }

    /**
     * Takes 46 values in the same order as the fields are declared, skipping unread. The arguments
     * are positional and many share a type, so an added field must go in at the matching position
     * here and in every caller.
     */
    public TaskPackList(
            Long id,
            Long plId,
            String plNumber,
            Long taskId,
            int taskType,
            String contractNumber,
            String shippingOrder,
            String shipper,
            String consignee,
            String groupId,
            String owner,
            String phone,
            String vesselName,
            Long vesselId,
            String voyage,
            String dischargingPort,
            String loadingPort,
            String description,
            Long createTimeStamp,
            String creatorName,
            Long updateTimeStamp,
            String updaterName,
            String portName,
            Long portId,
            String terminalName,
            Long terminalId,
            String bargePositionNo,
            Integer status,
            Double importTotalVolume,
            Double importTotalWeight,
            Integer importTotalQty,
            Integer finishTotalQty,
            Double finishTotalVolume,
            Double finishTotalWeight,
            Double increment,
            Double increase,
            String deliveryAddress,
            String acceptanceNumber,
            Date expectArriveTime,
            Long expectArriveTimeStamp,
            Date realCgiStartTime,
            Long realCgiStartTimeStamp,
            Date realCgiEndTime,
            Long realCgiEndTimeStamp,
            Long picGroupId,
            int plAuthority
    ) {
        // Plain reference copies with no null checks, so a field's initializer default is lost
        // whenever the matching argument is null.
        this.id = id;
        this.plId = plId;
        this.plNumber = plNumber;
        this.taskId = taskId;
        this.taskType = taskType;
        this.contractNumber = contractNumber;
        // A null shippingOrder is stored as is; getShippingOrder still reports it as an empty
        // string.
        this.shippingOrder = shippingOrder;
        this.shipper = shipper;
        this.consignee = consignee;
        this.groupId = groupId;
        this.owner = owner;
        this.phone = phone;
        this.vesselName = vesselName;
        this.vesselId = vesselId;
        this.voyage = voyage;
        this.dischargingPort = dischargingPort;
        this.loadingPort = loadingPort;
        this.description = description;
        this.createTimeStamp = createTimeStamp;
        this.creatorName = creatorName;
        this.updateTimeStamp = updateTimeStamp;
        this.updaterName = updaterName;
        this.portName = portName;
        this.portId = portId;
        this.terminalName = terminalName;
        this.terminalId = terminalId;
        this.bargePositionNo = bargePositionNo;
        this.status = status;
        this.importTotalVolume = importTotalVolume;
        this.importTotalWeight = importTotalWeight;
        this.importTotalQty = importTotalQty;
        this.finishTotalQty = finishTotalQty;
        this.finishTotalVolume = finishTotalVolume;
        this.finishTotalWeight = finishTotalWeight;
        this.increment = increment;
        this.increase = increase;
        this.deliveryAddress = deliveryAddress;
        this.acceptanceNumber = acceptanceNumber;
        this.expectArriveTime = expectArriveTime;
        this.expectArriveTimeStamp = expectArriveTimeStamp;
        this.realCgiStartTime = realCgiStartTime;
        this.realCgiStartTimeStamp = realCgiStartTimeStamp;
        this.realCgiEndTime = realCgiEndTime;
        this.realCgiEndTimeStamp = realCgiEndTimeStamp;
        this.picGroupId = picGroupId;
        this.plAuthority = plAuthority;
    }

    /**
     * Getters from here on return the field unchanged, boxed types included, so a null field comes
     * back as null; getShippingOrder is the one exception.
     */
    public String getAcceptanceNumber() {
        return acceptanceNumber;
    }

    public String getBargePositionNo() {
        return bargePositionNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDescription() {
        return description;
    }

    public String getDischargingPort() {
        return dischargingPort;
    }

    public Date getExpectArriveTime() {
        return expectArriveTime;
    }

    public Long getExpectArriveTimeStamp() {
        return expectArriveTimeStamp;
    }

    public Integer getFinishTotalQty() {
        return finishTotalQty;
    }

    public Double getFinishTotalVolume() {
        return finishTotalVolume;
    }

    public Double getFinishTotalWeight() {
        return finishTotalWeight;
    }

    public String getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public Integer getImportTotalQty() {
        return importTotalQty;
    }

    public Double getImportTotalVolume() {
        return importTotalVolume;
    }

    public Double getImportTotalWeight() {
        return importTotalWeight;
    }

    public Double getIncrease() {
        return increase;
    }

    public Double getIncrement() {
        return increment;
    }

    public String getLoadingPort() {
        return loadingPort;
    }

    /**
     * Returns null when owner was set to null, even though the field starts as an empty string.
     */
    public String getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public Long getPicGroupId() {
        return picGroupId;
    }

    public int getPlAuthority() {
        return plAuthority;
    }

    /**
     * Gives -1 for an empty-constructed object until set, and null if the full constructor or
     * setPlId received null.
     */
    public Long getPlId() {
        return plId;
    }

    public String getPlNumber() {
        return plNumber;
    }

    public Long getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public Date getRealCgiEndTime() {
        return realCgiEndTime;
    }

    public Long getRealCgiEndTimeStamp() {
        return realCgiEndTimeStamp;
    }

    public Date getRealCgiStartTime() {
        return realCgiStartTime;
    }

    public Long getRealCgiStartTimeStamp() {
        return realCgiStartTimeStamp;
    }

    public String getShipper() {
        return shipper;
    }

    /**
     * Maps null to an empty string, so callers never get null here. For example, after
     * setShippingOrder(null) this returns "" while the public field still holds null.
     */
    public String getShippingOrder() {
        return shippingOrder == null ? "" : shippingOrder;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public Long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public String getUpdaterName() {
        return updaterName;
    }

    public Long getVesselId() {
        return vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getVoyage() {
        return voyage;
    }

    /**
     * Setters from here on assign the field directly with no checks, so null is accepted
     * everywhere, including for fields that have a non-null default.
     */
    public void setAcceptanceNumber(String acceptanceNumber) {
        this.acceptanceNumber = acceptanceNumber;
    }

    public void setBargePositionNo(String bargePositionNo) {
        this.bargePositionNo = bargePositionNo;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDischargingPort(String dischargingPort) {
        this.dischargingPort = dischargingPort;
    }

    public void setExpectArriveTime(Date expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    public void setExpectArriveTimeStamp(Long expectArriveTimeStamp) {
        this.expectArriveTimeStamp = expectArriveTimeStamp;
    }

    public void setFinishTotalQty(Integer finishTotalQty) {
        this.finishTotalQty = finishTotalQty;
    }

    public void setFinishTotalVolume(Double finishTotalVolume) {
        this.finishTotalVolume = finishTotalVolume;
    }

    public void setFinishTotalWeight(Double finishTotalWeight) {
        this.finishTotalWeight = finishTotalWeight;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImportTotalQty(Integer importTotalQty) {
        this.importTotalQty = importTotalQty;
    }

    public void setImportTotalVolume(Double importTotalVolume) {
        this.importTotalVolume = importTotalVolume;
    }

    public void setImportTotalWeight(Double importTotalWeight) {
        this.importTotalWeight = importTotalWeight;
    }

    public void setIncrease(Double increase) {
        this.increase = increase;
    }

    public void setIncrement(Double increment) {
        this.increment = increment;
    }

    public void setLoadingPort(String loadingPort) {
        this.loadingPort = loadingPort;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicGroupId(Long picGroupId) {
        this.picGroupId = picGroupId;
    }

    public void setPlAuthority(int plAuthority) {
        this.plAuthority = plAuthority;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
    }

    public void setPlNumber(String plNumber) {
        this.plNumber = plNumber;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setRealCgiEndTime(Date realCgiEndTime) {
        this.realCgiEndTime = realCgiEndTime;
    }

    public void setRealCgiEndTimeStamp(Long realCgiEndTimeStamp) {
        this.realCgiEndTimeStamp = realCgiEndTimeStamp;
    }

    public void setRealCgiStartTime(Date realCgiStartTime) {
        this.realCgiStartTime = realCgiStartTime;
    }

    public void setRealCgiStartTimeStamp(Long realCgiStartTimeStamp) {
        this.realCgiStartTimeStamp = realCgiStartTimeStamp;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setShippingOrder(String shippingOrder) {
        this.shippingOrder = shippingOrder;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public void setUpdaterName(String updaterName) {
        this.updaterName = updaterName;
    }

    public void setVesselId(Long vesselId) {
        this.vesselId = vesselId;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }
}
