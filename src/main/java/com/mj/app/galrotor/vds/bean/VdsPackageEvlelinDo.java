/*
 * Holds one evlelin record per shipping order of a task, linked to a terminal and to either a
 * group id or, through the first constructor, a hatch and space. The three convenience
 * constructors read taskId, plId and shippingOrder from a TaskPackList and take the current time
 * both as a Date and as its millisecond value. They also start the amounts at zero with the create
 * status. The full constructor stores all eighteen values as given, and the fields are private
 * behind getters and setters.
 */
package com.mj.app.galrotor.vds.bean;

import com.mj.app.galrotor.common.bean.TaskPackList;
import com.mj.app.galrotor.common.bean.basic.Terminal;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import app.cache.sync.DataStatus;

import java.util.Date;

/**
 * Evlelin record for one shipping order of a task. It ties the order to a group or terminal and,
 * through the first constructor only, to a hatch and space. The convenience constructors start it
 * with zero amounts and the create status. id and dataId are never set by them and stay null until
 * assigned.
 */
public class VdsPackageEvlelinDo implements Cloneable {
    private Long id;
    private Long dataId;
    /**
     * Boxed, so it can be null. The convenience constructors box their int argument, but the full
     * and no-arg constructors can leave it null, and unboxing a null getDataType() result throws
     * NullPointerException.
     */
    private Integer dataType;
    /**
     * The convenience constructors set timeStamp from dataTime.getTime(), so the two agree to the
     * millisecond. The full constructor and the setters can make them differ.
     */
    private Date dataTime;
    private Long timeStamp;
    private Long taskId;
    private Long plId;  // 载货清单ID
    private String shippingOrder;   // 提单号
    /**
     * The terminal constructor stores -1 here instead of a group id. The first constructor stores
     * its long argument, which cannot be null.
     */
    private Long groupId;
    private Long terminalId;
    /**
     * Boxed amounts. The convenience constructors start them at 0.0, 0 and 0.0, but the no-arg
     * constructor leaves them null.
     */
    private Double volume;
    private Integer quantity;
    private Double weight;
    private int status;
    /**
     * Hatch and space fields are filled only by the VesselSpace constructor and the full
     * constructor. The group and terminal constructors leave all four null.
     */
    private Long hatchId;
    private String hatchName;
    private Long spaceId;
    private String spaceName;

    /**
     * taskPackList and vesselSpace must both be non-null. Their values, boxed ones included, are
     * copied as read, with no null checks.
     */
    public VdsPackageEvlelinDo(TaskPackList taskPackList, VesselSpace vesselSpace, long groupId, long terminalId, int dataType) {
        super();
        this.dataType = dataType;
        this.dataTime = new Date();
        this.timeStamp = this.dataTime.getTime();
        this.taskId = taskPackList.taskId;
        this.plId = taskPackList.plId;
        this.shippingOrder = taskPackList.shippingOrder;
        this.hatchId = vesselSpace.getHatchId();
        this.hatchName = vesselSpace.getHatchName();
        this.spaceId = vesselSpace.getSpaceId();
        this.spaceName = vesselSpace.getSpaceName();
        this.groupId = groupId;
        this.terminalId = terminalId;
        this.volume = 0.0;
        this.quantity = 0;
        this.weight = 0.0;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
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

    public Long getTerminalId() {
        return terminalId;
    }

    public Long getTimeStamp() {
        return timeStamp;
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

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * groupId and terminalId come from groupDo's getters and are stored as returned, null
     * included, unlike the long parameters of the first constructor.
     */
    public VdsPackageEvlelinDo(TaskPackList taskPackList, VdsGroupDo groupDo, int dataType) {
        super();
        this.dataType = dataType;
        this.dataTime = new Date();
        this.timeStamp = this.dataTime.getTime();
        this.taskId = taskPackList.taskId;
        this.plId = taskPackList.plId;
        this.shippingOrder = taskPackList.shippingOrder;
        this.groupId = groupDo.getGroupId();
        this.terminalId = groupDo.getTerminalId();
        this.volume = 0.0;
        this.quantity = 0;
        this.weight = 0.0;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
    }

    /**
     * Uses the terminal only for its id. groupId is fixed at -1, so a record built here never
     * carries a null group.
     */
    public VdsPackageEvlelinDo(TaskPackList taskPackList, Terminal terminal, int dataType) {
        super();
        this.dataType = dataType;
        this.dataTime = new Date();
        this.timeStamp = this.dataTime.getTime();
        this.taskId = taskPackList.taskId;
        this.plId = taskPackList.plId;
        this.shippingOrder = taskPackList.shippingOrder;
        this.groupId = -1L;
        this.terminalId = terminal.getTerminalId();
        this.volume = 0.0;
        this.quantity = 0;
        this.weight = 0.0;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
    }

    /**
     * Parameter order differs from field order, since hatch and space come before groupId and
     * terminalId, so positional calls must follow this list. Nothing is defaulted or stamped.
     */
    public VdsPackageEvlelinDo(Long id, Long dataId, Integer dataType, Date dataTime, Long timeStamp, Long taskId,
                               Long plId, String shippingOrder, Long hatchId, String hatchName, Long spaceId, String spaceName, Long groupId,
                               Long terminalId, Double volume, Integer quantity, Double weight, int status) {
        super();
        this.id = id;
        this.dataId = dataId;
        this.dataType = dataType;
        this.dataTime = dataTime;
        this.timeStamp = timeStamp;
        this.taskId = taskId;
        this.plId = plId;
        this.shippingOrder = shippingOrder;
        this.hatchId = hatchId;
        this.hatchName = hatchName;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.groupId = groupId;
        this.terminalId = terminalId;
        this.volume = volume;
        this.quantity = quantity;
        this.weight = weight;
        this.status = status;
    }

    /**
     * All boxed fields stay null and status is 0.
     */
    public VdsPackageEvlelinDo() {
        super();
    }
}
