/*
 * Holds one timestamped event for a hatch and space at a port terminal, with its kind kept as an
 * int code whose values the nested DataType enum lists. The main constructor takes the event time
 * from its caller rather than the clock. It copies task, port and terminal details from a Terminal
 * and hatch and space details from a VesselSpace, and it starts at the create status. A full
 * constructor sets every field from its arguments, and all fields are private behind getters and
 * setters.
 */
package com.mj.app.galrotor.vds.bean;

import com.mj.app.galrotor.common.bean.basic.Terminal;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import app.cache.sync.DataStatus;

import java.util.Date;

/**
 * Unlike the evlelin beans, it has no id field and no amounts. dataId is its only identifier, and
 * the main constructor never sets groupId.
 */
public class VdsTimeLogDo {
    /**
     * The main constructor sets this to 0 rather than null. Only the full constructor or setDataId
     * put another value here.
     */
    private Long dataId;
    private int dataType;
    /**
     * Epoch milliseconds passed in as theTime and stored unchecked, so a null argument leaves it
     * null.
     */
    private Long timeStamp;

    private Long taskId;
    private Long hatchId;
    private String hatchName;
    private Long spaceId;
    private String spaceName;
    /**
     * Only the full constructor assigns groupId, so entries made from a terminal carry null here.
     */
    private Long groupId;
    private String portName;
    private String terminalName;
    private Long portId;
    private Long terminalId;
    private int status;

    /**
     * Audit fields, left null by the main constructor.
     */
    private Long creatorId;
    private Date createTime;
    private Long createTimeStamp;
    private Long updaterId;
    private Date updateTime;
    private Long updateTimeStamp;

    /**
     * Maps each kind of time event to the int code kept in dataType. Only the code is exposed,
     * through getType().
     */
    public enum DataType {
        // 业务类型： 1 预计靠泊时间  2 实际靠泊时间  3 卸货开始时间  4 卸货结束时间  5 预计开航时间  6 实际开航时间
        EXPECT_BERTH(1, "预计靠泊时间"),
        REAL_BERTH(2, "实际靠泊时间"),
        DISCHARGE_BEGINS(3, "卸货开始"),
        DISCHARGE_FINISH(4, "卸货开始"),
        EXPECT_DEPARTURE(5, "实际开航时间"),
        REAL_DEPARTURE(6, "预计开航时间");

        /**
         * Numeric code, 1 through 6 in declaration order, matching the list in the comment above.
         */
        private int type;
        private String des;

        DataType(int type, String des) {
            this.type = type;
            this.des = des;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * space and terminal must both be non-null. dataType is a plain int, so a value from
     * DataType.getType() can be passed, but nothing checks that it matches a constant; for
     * example, 7 is stored as is.
     */
    public VdsTimeLogDo(VesselSpace space, Terminal terminal, int dataType, Long theTime) {
        this.dataId = 0l;
        this.dataType = dataType;
        this.timeStamp = theTime;
        this.taskId = terminal.getTaskId();
        this.hatchId = space.getHatchId();
        this.hatchName = space.getHatchName();
        this.spaceId = space.getSpaceId();
        this.spaceName = space.getSpaceName();
        this.portName = terminal.getPortName();
        this.terminalName = terminal.getTerminalName();
        this.portId = terminal.getPortId();
        this.terminalId = terminal.getTerminalId();
        // New entries begin at the create status code from DataStatus.
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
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

    public Long getHatchId() {
        return hatchId;
    }

    public String getHatchName() {
        return hatchName;
    }

    public Long getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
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

    public void setHatchId(Long hatchId) {
        this.hatchId = hatchId;
    }

    public void setHatchName(String hatchName) {
        this.hatchName = hatchName;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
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

    /**
     * Leaves dataId null, not 0 as the main constructor does, and leaves status at 0.
     */
    public VdsTimeLogDo() {
        super();
    }

    /**
     * Takes hatchName before hatchId, the reverse of the field order, and stores every value as
     * given, without defaults.
     */
    public VdsTimeLogDo(Long dataId, int dataType, Long timeStamp, Long taskId, String hatchName,
                        Long hatchId, Long spaceId, String spaceName, Long groupId, String portName, String terminalName,
                        Long portId, Long terminalId, int status, Long creatorId, Date createTime, Long createTimeStamp,
                        Long updaterId, Date updateTime, Long updateTimeStamp) {
        super();
        this.dataId = dataId;
        this.dataType = dataType;
        this.timeStamp = timeStamp;
        this.taskId = taskId;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.groupId = groupId;
        this.portName = portName;
        this.terminalName = terminalName;
        this.portId = portId;
        this.terminalId = terminalId;
        this.status = status;
        this.creatorId = creatorId;
        this.createTime = createTime;
        this.createTimeStamp = createTimeStamp;
        this.updaterId = updaterId;
        this.updateTime = updateTime;
        this.updateTimeStamp = updateTimeStamp;
    }
}
