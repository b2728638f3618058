/*
 * Holds one group record as plain mutable fields: its number and name, start and end times, task,
 * port and terminal, quantity, volume and weight, and creation and update details. A record is
 * either built empty and filled through setters or filled from every value by the full
 * constructor, and the getters return exactly what was stored. Each of the start and end times is
 * kept twice, as a Date and as a Long timestamp, and nothing keeps the two in step.
 */
package com.mj.app.galrotor.vds.bean;

import java.util.Date;

public class VdsGroupDo {
    private Long createTimeStamp;
    private Long creatorId;
    private String creatorName;
    private String description;
    private Date groupEndTime;
    private Long groupEndTimeStamp;
    /**
     * -1 is the groupId of a record built with the no-argument constructor; the full constructor
     * replaces it with whatever is passed, null included.
     */
    private Long groupId = -1L;
    private String groupName;
    private String groupNumber;
    private Date groupStartTime;
    private Long groupStartTimeStamp;
    private Long id;
    /**
     * isUsed, quantity and taskType are primitive ints that start at 0, and volume and weight
     * start at 0.0.
     */
    private int isUsed;
    private Long portId;
    private String portName;
    private int quantity;
    private Long taskId;
    private int taskType;
    private Long terminalId;
    private String terminalName;
    private Long updateTimeStamp;
    private String updaterName;
    private double volume;
    private double weight;

    /**
     * Leaves groupId at -1 and every other object field null.
     */
    public VdsGroupDo() {}

    /**
     * Sets every field from its parameter, though the parameter order differs from the field
     * declarations. Volume and weight are neighbouring doubles, and groupStartTimeStamp and
     * groupEndTimeStamp are neighbouring Longs, so swapping either pair still compiles but stores
     * the values in the wrong fields. Note also that portName comes before portId, and
     * terminalName before terminalId.
     */
    public VdsGroupDo(Long id, Long groupId, String groupNumber, String groupName, Date groupStartTime,
                      Date groupEndTime, Long groupStartTimeStamp, Long groupEndTimeStamp, Long taskId, int taskType,
                      Long creatorId, String portName, Long portId, String terminalName, Long terminalId, int quantity,
                      double volume, double weight, Long createTimeStamp, String creatorName, Long updateTimeStamp,
                      String updaterName, String description, int isUsed) {
        super();
        this.id = id;
        this.groupId = groupId;
        this.groupNumber = groupNumber;
        this.groupName = groupName;
        this.groupStartTime = groupStartTime;
        this.groupEndTime = groupEndTime;
        this.groupStartTimeStamp = groupStartTimeStamp;
        this.groupEndTimeStamp = groupEndTimeStamp;
        this.taskId = taskId;
        this.taskType = taskType;
        this.creatorId = creatorId;
        this.portName = portName;
        this.portId = portId;
        this.terminalName = terminalName;
        this.terminalId = terminalId;
        this.quantity = quantity;
        this.volume = volume;
        this.weight = weight;
        this.createTimeStamp = createTimeStamp;
        this.creatorName = creatorName;
        this.updateTimeStamp = updateTimeStamp;
        this.updaterName = updaterName;
        this.description = description;
        this.isUsed = isUsed;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that changes it changes this
     * record.
     */
    public Date getGroupEndTime() {
        return groupEndTime;
    }

    /**
     * Kept separately from groupEndTime; setting one leaves the other as it was.
     */
    public Long getGroupEndTimeStamp() {
        return groupEndTimeStamp;
    }

    /**
     * Returns -1 for a record built empty and never set, and may return null if null was passed
     * in.
     */
    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public Date getGroupStartTime() {
        return groupStartTime;
    }

    public Long getGroupStartTimeStamp() {
        return groupStartTimeStamp;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the raw int, not a boolean.
     */
    public int getIsUsed() {
        return isUsed;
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

    public double getVolume() {
        return volume;
    }

    /**
     * The double is returned as stored, with no unit applied or converted.
     */
    public double getWeight() {
        return weight;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the Date reference itself and does not update groupEndTimeStamp.
     */
    public void setGroupEndTime(Date groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public void setGroupEndTimeStamp(Long groupEndTimeStamp) {
        this.groupEndTimeStamp = groupEndTimeStamp;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    /**
     * Does not update groupStartTimeStamp, so set both when the start changes.
     */
    public void setGroupStartTime(Date groupStartTime) {
        this.groupStartTime = groupStartTime;
    }

    public void setGroupStartTimeStamp(Long groupStartTimeStamp) {
        this.groupStartTimeStamp = groupStartTimeStamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accepts any int; nothing restricts it to particular values.
     */
    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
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

    /**
     * Replaces only the timestamp; updaterName is set separately.
     */
    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public void setUpdaterName(String updaterName) {
        this.updaterName = updaterName;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
