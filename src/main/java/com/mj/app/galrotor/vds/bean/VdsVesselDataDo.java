/*
 * A mutable record for one captured media item. It ties the item to a task, a terminal, a hatch
 * and a space, and holds its local path, its preview and cache URLs, an abnormal flag with a
 * remark, and a media type. There are two ways to build one. The full constructor copies every
 * column as given. The Terminal/VesselSpace constructor takes the location fields from those two
 * objects, derives dataType, and stamps the current time. After construction every field is read
 * and written through plain getters and setters, with no checks on any value.
 */
package com.mj.app.galrotor.vds.bean;

import com.mj.app.galrotor.common.bean.basic.Terminal;
import com.mj.app.galrotor.common.bean.image.MediaType;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

public class VdsVesselDataDo {
    /**
     * Stays null unless the full constructor or setId assigns it; the location-based constructor
     * leaves it unset.
     */
    private Long id = null;

    /**
     * 航次号
     */
    private Long taskId = null;

    /**
     * 航线名称
     */
    private String terminalName = null;

    /**
     * 航线Id
     */
    private Long terminalId = null;

    /**
     * 舱盖
     */
    private Long hatchId = null;

    /**
     * 舱盖名称
     */
    private String hatchName = null;

    /**
     * 遥控称Id
     */
    private Long spaceId = null;

    private String spaceName = null;

    /**
     * 结构id
     */
    private Long dataId = null;

    /**
     * Defaults to 3; the Terminal/VesselSpace constructor recomputes it from the space id as 1 or
     * 3.
     */
    private int dataType = 3;

    /**
     * 时间戳
     */
    private Long timeStamp = null;

    /**
     * 损伤
     */
    private int abnormal = 0;

    /**
     * 异常备注
     */
    private String abnormalRemark = null;

    /**
     * 本地路径
     */
    private String path = null;

    /**
     * 预览路径
     */
    private String url = "";

    /**
     * Null by default; the location-based constructor takes it from its cacheUrl argument.
     */
    private String cacheUrl = null;

    /**
     * Like url, this defaults to an empty string rather than null, so getTag and getUrl return ""
     * on an object nobody has filled in.
     */
    private String tag = "";

    private String imageRemark = null;

    /**
     * Starts at 0, and the location-based constructor sets it to 0 again explicitly.
     */
    private int status = 0;

    /**
     * Defaults to the OverallImage type code; the location-based constructor overwrites it with
     * its type argument.
     */
    private int mediaType = MediaType.OverallImage.getType();

    public VdsVesselDataDo(){
    }

    /**
     * Assigns each argument directly. The parameter order does not match the field order (spaceId
     * comes before spaceName, terminalName before terminalId), so a positional call must follow
     * this parameter list exactly.
     */
    public VdsVesselDataDo(Long id, Long dataId, int dataType, Long timeStamp, Long taskId, int abnormal, String abnormalRemark, String path,
                           String url, String cacheUrl, String tag, String imageRemark, String hatchName, Long hatchId,
                           Long spaceId, String spaceName, String terminalName, Long terminalId, int status, int mediaType) {
        this.id = id;
        this.dataId = dataId;
        this.dataType = dataType;
        this.timeStamp = timeStamp;
        this.taskId = taskId;
        this.abnormal = abnormal;
        this.abnormalRemark = abnormalRemark;
        this.path = path;
        this.url = url;
        this.cacheUrl = cacheUrl;
        this.tag = tag;
        this.imageRemark = imageRemark;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.spaceName = spaceName;
        this.spaceId = spaceId;
        this.terminalName = terminalName;
        this.terminalId = terminalId;
        this.status = status;
        this.mediaType = mediaType;
    }

    /**
     * Both terminal and space are dereferenced at once, so neither may be null. id, dataId,
     * abnormal, abnormalRemark, url, tag and imageRemark keep their field defaults.
     */
    public VdsVesselDataDo(Terminal terminal, VesselSpace space, String path, String cacheUrl, int type) {
        super();
        this.mediaType = type;
        this.taskId = terminal.getTaskId();
        this.terminalName = terminal.getTerminalName();
        this.terminalId = terminal.getTerminalId();
        this.hatchId = space.getHatchId();
        this.hatchName = space.getHatchName();
        this.spaceId = space.getSpaceId();
        this.spaceName = space.getSpaceName();

        this.cacheUrl = cacheUrl;

        this.path = path;

        // A space id of zero or below yields type 1 and any positive id yields 3; for example,
        // spaceId 0 gives 1 and spaceId 12 gives 3.
        this.dataType = space.getSpaceId() <= 0 ? 1 : 3;
        // Wall-clock milliseconds at the moment of construction, not at the time of capture or
        // save.
        this.timeStamp = System.currentTimeMillis();
        status = 0;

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

    public Long getDataId() {
        return dataId;
    }

    public int getDataType() {
        return dataType;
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

    public String getImageRemark() {
        return imageRemark;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPath() {
        return path;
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

    public void setDataType(int dataType) {
        this.dataType = dataType;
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

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPath(String path) {
        this.path = path;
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

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
