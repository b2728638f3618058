/*
 * Holds one discharge data record as plain mutable fields: its hatch, space, terminal and task,
 * its discharging group, method and rigging, and its media paths. A record can be created empty
 * and filled through setters, or filled from every value at once by the full constructor. It can
 * also be started from a Terminal and a VesselSpace, with some other fields set to fixed values
 * and the rest left at their defaults. The getters return exactly what was stored, with no
 * conversion or checks.
 */
package com.mj.app.galrotor.vds.bean;

import com.mj.app.galrotor.common.bean.basic.Terminal;
import com.mj.app.galrotor.common.bean.image.MediaType;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import java.util.Date;

public class VdsDischargeDataDo {
    /**
     * Primitive int fields such as abnormal and status start at 0 when no constructor sets them,
     * while the Long, String and Date fields start as null.
     */
    private int abnormal;
    private String abnormalRemark;
    private String cacheUrl;
    private Long dataId;
    private Date dataTime;
    private int dataType;
    private int dischargingGroupId;
    private String dischargingGroupName;
    private int dischargingMethodId;
    private String dischargingMethodName;
    private int dischargingRiggingId;
    private String dischargingRiggingName;
    private int frontFlag;
    private Long hatchId;
    private String hatchName;
    /**
     * Unlike the other fields, id is public, so it can be read or assigned directly as well as
     * through getId and setId.
     */
    public Long id;
    private String imageRemark;
    /**
     * This default comes from MediaType.OverallImage and lasts only with the no-argument
     * constructor; both other constructors overwrite it.
     */
    private int mediaType = MediaType.OverallImage.getType();
    private String path;
    private Long plDetailId;
    private Long plId;
    private Long spaceId;
    private String spaceName;
    private int status;
    private String tag;
    private Long taskId;
    private Long terminalId;
    private String terminalName;
    private Long timeStamp;
    private String url;

    /**
     * Leaves every field at its default, so the Long getters return null until set and mediaType
     * holds the OverallImage type.
     */
    public VdsDischargeDataDo(){}

    /**
     * The constructor calls methods on both terminal and space, so neither may be null. timeStamp
     * is the wall-clock time in milliseconds at construction. dataType is set to 1, plId and
     * plDetailId to -1 rather than null, and path to an empty string. Fields not set here, such as
     * id, dataId, dataTime, url and status, keep their defaults of null or 0.
     */
    public VdsDischargeDataDo(Terminal terminal, VesselSpace space, String cacheUrl, int type) {
        super();
        this.timeStamp = System.currentTimeMillis();
        this.hatchId = space.getHatchId();
        this.hatchName = space.getHatchName();
        this.spaceId = space.getSpaceId();
        this.spaceName = space.getSpaceName();
        this.terminalId = terminal.getTerminalId();
        this.terminalName = terminal.getTerminalName();
        this.taskId = terminal.getTaskId();
        this.dataType = 1;
        this.plId = -1L;
        this.plDetailId = -1L;
        this.path = "";
        // The caller's type replaces the OverallImage default from the field initializer.
        this.mediaType = type;
        this.cacheUrl = cacheUrl;
    }

    /**
     * Assigns each parameter to the field of the same name, but the parameter order differs from
     * the field order: id comes first, status follows timeStamp and mediaType is last.
     * Neighbouring parameters of the same type, such as plDetailId, plId and spaceId, or taskId
     * and terminalId, still compile when swapped, so callers must follow this order exactly.
     */
    public VdsDischargeDataDo(Long id, int abnormal, String abnormalRemark, Long dataId, Date dataTime, int dataType,
                              int dischargingGroupId, String dischargingGroupName, int dischargingMethodId,
                              String dischargingMethodName, int dischargingRiggingId, String dischargingRiggingName,
                              int frontFlag, Long hatchId, String hatchName, String imageRemark, String path,
                              Long plDetailId, Long plId, Long spaceId, String spaceName, String tag, Long taskId,
                              Long terminalId, String terminalName, Long timeStamp, int status, String cacheUrl,
                              String url, int mediaType) {
        super();
        this.id = id;
        this.abnormal = abnormal;
        this.abnormalRemark = abnormalRemark;
        this.dataId = dataId;
        this.dataTime = dataTime;
        this.dataType = dataType;
        this.dischargingGroupId = dischargingGroupId;
        this.dischargingGroupName = dischargingGroupName;
        this.dischargingMethodId = dischargingMethodId;
        this.dischargingMethodName = dischargingMethodName;
        this.dischargingRiggingId = dischargingRiggingId;
        this.dischargingRiggingName = dischargingRiggingName;
        this.frontFlag = frontFlag;
        this.hatchId = hatchId;
        this.hatchName = hatchName;
        this.imageRemark = imageRemark;
        this.path = path;
        this.plDetailId = plDetailId;
        this.plId = plId;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.tag = tag;
        this.taskId = taskId;
        this.terminalId = terminalId;
        this.terminalName = terminalName;
        this.timeStamp = timeStamp;
        this.status = status;
        this.cacheUrl = cacheUrl;
        this.url = url;
        this.mediaType = mediaType;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public String getAbnormalRemark() {
        return abnormalRemark;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    /**
     * Null when the record came from the no-argument or terminal constructor and no value was set
     * later.
     */
    public Long getDataId() {
        return dataId;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     */
    public Date getDataTime() {
        return dataTime;
    }

    public int getDataType() {
        return dataType;
    }

    public int getDischargingGroupId() {
        return dischargingGroupId;
    }

    public String getDischargingGroupName() {
        return dischargingGroupName;
    }

    public int getDischargingMethodId() {
        return dischargingMethodId;
    }

    public String getDischargingMethodName() {
        return dischargingMethodName;
    }

    public int getDischargingRiggingId() {
        return dischargingRiggingId;
    }

    public String getDischargingRiggingName() {
        return dischargingRiggingName;
    }

    public int getFrontFlag() {
        return frontFlag;
    }

    /**
     * A wrapped Long that may be null; unboxing a null into a long throws.
     */
    public Long getHatchId() {
        return hatchId;
    }

    public String getHatchName() {
        return hatchName;
    }

    public Long getId() {
        return id;
    }

    public String getImageRemark() {
        return imageRemark;
    }

    /**
     * Returns the OverallImage type for a record built empty, and otherwise the value given at
     * construction or by setMediaType.
     */
    public int getMediaType() {
        return mediaType;
    }

    public String getPath() {
        return path;
    }

    public Long getPlDetailId() {
        return plDetailId;
    }

    /**
     * The terminal constructor sets this to -1, so both -1 and null can mean no value.
     */
    public Long getPlId() {
        return plId;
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

    public String getTag() {
        return tag;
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

    /**
     * Holds the System.currentTimeMillis value for a record from the terminal constructor, and
     * null after the no-argument constructor until it is set.
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getUrl() {
        return url;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public void setAbnormalRemark(String abnormalRemark) {
        this.abnormalRemark = abnormalRemark;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    /**
     * Stores the given Date reference itself, not a copy.
     */
    public void setDataTime(Date dataTime) {
        this.dataTime = dataTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDischargingGroupId(int dischargingGroupId) {
        this.dischargingGroupId = dischargingGroupId;
    }

    public void setDischargingGroupName(String dischargingGroupName) {
        this.dischargingGroupName = dischargingGroupName;
    }

    public void setDischargingMethodId(int dischargingMethodId) {
        this.dischargingMethodId = dischargingMethodId;
    }

    public void setDischargingMethodName(String dischargingMethodName) {
        this.dischargingMethodName = dischargingMethodName;
    }

    public void setDischargingRiggingId(int dischargingRiggingId) {
        this.dischargingRiggingId = dischargingRiggingId;
    }

    public void setDischargingRiggingName(String dischargingRiggingName) {
        this.dischargingRiggingName = dischargingRiggingName;
    }

    public void setFrontFlag(int frontFlag) {
        this.frontFlag = frontFlag;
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

    public void setImageRemark(String imageRemark) {
        this.imageRemark = imageRemark;
    }

    /**
     * Replaces the default or constructor value; nothing checks the number against MediaType.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlDetailId(Long plDetailId) {
        this.plDetailId = plDetailId;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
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

    public void setTag(String tag) {
        this.tag = tag;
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

    /**
     * Independent of dataTime; setting one leaves the other unchanged.
     */
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Stored separately from cacheUrl and path; no setter derives one of these from another.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
