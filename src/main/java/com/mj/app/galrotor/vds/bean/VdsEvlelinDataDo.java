/*
 * Holds one evlelin amount record (quantity, volume, weight) tied to a task, hatch, space, port
 * and terminal, plus create and update audit data. Two convenience constructors take identity from
 * either a VdsGroupDo or a Terminal, stamp the current time and start status at the create code
 * from DataStatus. A full constructor stores every listed column as given. clone() returns a copy
 * with the same identity but with all amounts, current and pre*, reset to zero, and it shares the
 * space list and Date objects with the source.
 */
package com.mj.app.galrotor.vds.bean;

import androidx.annotation.NonNull;

import com.mj.app.galrotor.common.bean.basic.Terminal;

import app.cache.sync.DataStatus;

import java.util.Date;
import java.util.List;

/**
 * Per-hatch, per-space evlelin amounts for a task at a port terminal. Fields are public and also
 * have getters and setters. preQuantity, preVolume, preWeight and space have no accessors. No
 * constructor sets them, so they stay at 0 or null until code writes the fields directly.
 */
public class VdsEvlelinDataDo implements Cloneable {
    /**
     * id and dataId are set only by the full constructor or the setters. The convenience
     * constructors leave them null, and clone() copies them unchanged.
     */
    public Long id;
    public Long dataId;
    /**
     * Caller-supplied type code, stored as given; no constructor or setter checks its range.
     */
    public int dataType;
    /**
     * Epoch milliseconds. The convenience constructors take System.currentTimeMillis() when they
     * run, while the full constructor stores whatever it is passed, including null.
     */
    public Long timeStamp;

    public Long taskId;
    public Long plId;
    /**
     * Only the full constructor and setPlDetailId assign this; the other constructors leave it
     * null.
     */
    public Long plDetailId;
    public String hatchName;
    public Long hatchId;
    public Long spaceId;
    public String spaceName;

    public Long groupId;
    public String groupNumber;
    public String portName;
    public String terminalName;
    public Long portId;
    public Long terminalId;
    /**
     * Current amounts. clone() zeroes all three, so a copy of a record holding quantity 5, volume
     * 2.5 and weight 10.0 ends with 0, 0.0 and 0.0.
     */
    public int quantity;
    public double volume;
    public double weight;

    public double preWeight;
    public double preVolume;
    public int preQuantity;
    /**
     * clone() copies this reference rather than the list, so a copy and its source point at the
     * same list object, and changes made through either are visible in both.
     */
    public List<VdsEvlelinDataDo> space;

    /**
     * The convenience constructors start this at DataStatus.DATA_STATUS_CREATE.getCode(). The
     * no-arg constructor leaves it at 0 and does not consult DataStatus.
     */
    public int status;
    /**
     * Audit fields. Only the full constructor sets them, so they stay null on records built from a
     * group or a terminal.
     */
    public Long creatorId;
    public Date createTime;
    public Long createTimeStamp;
    public Long updaterId;
    public Date updateTime;
    public Long updateTimeStamp;

    /**
     * Reads task, port, terminal and group identity from groupDo, so a null groupDo throws
     * NullPointerException. Boxed values from its getters are stored as returned, null included.
     */
    public VdsEvlelinDataDo(String hatchName, Long hatchId, Long spaceId, String spaceName, Long plId, VdsGroupDo groupDo, int quantity, double volume, double weight, int dataType) {
        this.dataType = dataType;
        this.timeStamp = System.currentTimeMillis();
        this.taskId = groupDo.getTaskId();
        this.plId = plId;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.portName = groupDo.getPortName();
        this.terminalName = groupDo.getTerminalName();
        this.portId = groupDo.getPortId();
        this.terminalId = groupDo.getTerminalId();
        this.quantity = quantity;
        this.volume = volume;
        this.weight = weight;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        // Only this constructor fills groupId and groupNumber, because the terminal constructor
        // has no group source.
        this.groupId = groupDo.getGroupId();
        this.groupNumber = groupDo.getGroupNumber();
    }

    /**
     * Same as the group constructor, but built from a terminal alone. groupId and groupNumber are
     * left null here, not set to -1 as VdsPackageEvlelinDo does.
     */
    public VdsEvlelinDataDo(String hatchName, Long hatchId, Long spaceId, String spaceName, Long plId, Terminal terminal, int quantity, double volume, double weight, int dataType) {
        this.dataType = dataType;
        this.timeStamp = System.currentTimeMillis();
        this.taskId = terminal.getTaskId();
        this.plId = plId;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.portName = terminal.getPortName();
        this.terminalName = terminal.getTerminalName();
        this.portId = terminal.getPortId();
        this.terminalId = terminal.getTerminalId();
        this.quantity = quantity;
        this.volume = volume;
        this.weight = weight;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
    }

    /**
     * Sets every field from its arguments, with no defaults and no current-time stamping.
     * preQuantity, preVolume, preWeight and space are not parameters and stay at 0 or null.
     */
    public VdsEvlelinDataDo(Long id, Long dataId, int dataType, Long timeStamp, Long taskId, Long plId, Long plDetailId,
                             String hatchName, Long hatchId, Long spaceId, String spaceName, Long groupId, String groupNumber, String portName,
                             String terminalName, Long portId, Long terminalId, int quantity, double volume, double weight, int status,
                             Long creatorId, Date createTime, Long createTimeStamp, Long updaterId, Date updateTime, Long updateTimeStamp) {
        super();
        this.id = id;
        this.dataId = dataId;
        this.dataType = dataType;
        this.timeStamp = timeStamp;
        this.taskId = taskId;
        this.plId = plId;
        this.plDetailId = plDetailId;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.groupId = groupId;
        this.groupNumber = groupNumber;
        this.portName = portName;
        this.terminalName = terminalName;
        this.portId = portId;
        this.terminalId = terminalId;
        this.quantity = quantity;
        this.volume = volume;
        this.weight = weight;
        this.status = status;
        this.creatorId = creatorId;
        this.createTime = createTime;
        this.createTimeStamp = createTimeStamp;
        this.updaterId = updaterId;
        this.updateTime = updateTime;
        this.updateTimeStamp = updateTimeStamp;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public Long getDataId() {
        return dataId;
    }

    public int getDataType() {
        return dataType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupNumber() {
        return groupNumber;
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

    public Long getPlDetailId() {
        return plDetailId;
    }

    public Long getPlId() {
        return plId;
    }

    public Long getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public int getQuantity() {
        return quantity;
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

    public String getTerminalName() {
        return terminalName;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public Long getUpdaterId() {
        return updaterId;
    }

    public double getVolume() {
        return volume;
    }

    public double getWeight() {
        return weight;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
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

    public void setPlDetailId(Long plDetailId) {
        this.plDetailId = plDetailId;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public void setUpdaterId(Long updaterId) {
        this.updaterId = updaterId;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Leaves every object field null and every number at 0, status included. clone() also falls
     * back to this constructor.
     */
    public VdsEvlelinDataDo() {
        super();
    }

    /**
     * Object.clone makes a shallow field copy, so the result keeps id, dataId, the timestamps and
     * the identity fields, and it shares the Date objects and the space list with this instance.
     * Only the six amount fields are reset afterward.
     */
    @NonNull
    @Override
    public VdsEvlelinDataDo clone() {
        try {
            final VdsEvlelinDataDo another = (VdsEvlelinDataDo)super.clone();
            another.preQuantity = 0;
            another.preVolume = 0;
            another.preWeight = 0;
            another.quantity = 0;
            another.volume = 0;
            another.weight = 0;
            return another;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new VdsEvlelinDataDo();
        }
    }
}
