/*
 * Describes one photo or other media item captured for a task at a vessel hatch and space. Besides
 * the location it carries an abnormal flag and remark, a local path, a network URL, a cache path,
 * a tag and an image remark. The capture constructor copies the location from a VesselSpace,
 * stamps the device clock and takes the media type from the caller, while the all-field
 * constructor restores a stored row as given. The fields are public and also have getters and
 * setters, so both routes read and write the same values.
 */
package com.mj.app.galrotor.lps.bean;

import com.mj.app.galrotor.common.bean.image.MediaType;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import java.util.Date;

public class LpsVesselData {

        /**
         * Local ID. The capture constructor leaves it and dataId null, so both are filled only by
         * their setters or the all-field constructor.
         */
        public Long id;
        //服务器返回数据ID
        public Long dataId;
        //数据类型
        public int dataType;
        //数据更新时间
        public Long timeStamp;
        //任务ID
        public Long taskId;
        //是否异常
        public int abnormal;
        //备注
        public String abnormalRemark;
        //图片路径(本地路径)
        public String path;
        //图片路径（网络路径）
        public String url = "";
        //缓存路径
        public String cacheUrl;
        //标记
        public String tag = "";
        //媒体类型
        public int mediaType = MediaType.OverallImage.getType();
        //图片备注
        public String imageRemark;
        //舱室名称
        public String hatchName;
        //舱室ID
        public Long hatchId;
        //货位Id或空舱ID
        public Long spaceId;
        //货位名称
        public String spaceName;
        /**
         * Audit fields, left null by the capture constructor.
         */
        public Long creatorId;
        public Date createTime;
        public Long createTimeStamp;
        public Long updaterId;
        public Date updateTime;
        public Long updateTimeStamp;

        //状态
        public int status;

        /**
         * vesselSpace must be non-null. Fields this constructor does not set keep their initial
         * values: url and tag stay non-null, abnormal stays 0, and abnormalRemark, imageRemark and
         * dataId stay null.
         */
        public LpsVesselData(Long taskId, VesselSpace vesselSpace, int dataType, String path, String cacheUrl, int mediaType) {
                this.taskId = taskId;
                this.hatchId = vesselSpace.getHatchId();
                this.hatchName = vesselSpace.getHatchName();
                this.spaceId = vesselSpace.getSpaceId();
                this.spaceName = vesselSpace.getSpaceName();
                this.dataType = dataType;
                this.cacheUrl = cacheUrl;
                this.path = path;
                // Creation time in epoch milliseconds, read from the device clock.
                this.timeStamp = System.currentTimeMillis();
                // Status is set to the literal 0 here, not through DataStatus.
                this.status = 0;
                // The mediaType argument replaces the OverallImage default from the field
                // initializer, so that default survives only in the no-arg constructor.
                this.mediaType = mediaType;
        }

        public Long getCreatorId() {
                return creatorId;
        }

        public Date getCreateTime() {
                return createTime;
        }

        public Long getCreateTimeStamp() {
                return createTimeStamp;
        }

        public Long getUpdaterId() {
                return updaterId;
        }

        public Date getUpdateTime() {
                return updateTime;
        }

        public Long getUpdateTimeStamp() {
                return updateTimeStamp;
        }

        public void setCreatorId(Long creatorId) {
                this.creatorId = creatorId;
        }

        public void setCreateTime(Date createTime) {
                this.createTime = createTime;
        }

        public void setCreateTimeStamp(Long createTimeStamp) {
                this.createTimeStamp = createTimeStamp;
        }

        public void setUpdaterId(Long updaterId) {
                this.updaterId = updaterId;
        }

        public void setUpdateTime(Date updateTime) {
                this.updateTime = updateTime;
        }

        public void setUpdateTimeStamp(Long updateTimeStamp) {
                this.updateTimeStamp = updateTimeStamp;
        }

        public String getCacheUrl() {
                return cacheUrl;
        }

        public void setCacheUrl(String cacheUrl) {
                this.cacheUrl = cacheUrl;
        }

        public Long getDataId() {
                return dataId;
        }

        public String getUrl() {
                return url;
        }

        public String getPath() {
                return path;
        }

        public void setDataId(Long dataId) {
                this.dataId = dataId;
        }

        public int getDataType() {
                return dataType;
        }

        public void setDataType(int dataType) {
                this.dataType = dataType;
        }

        public Long getTimeStamp() {
                return timeStamp;
        }

        public void setTimeStamp(Long timeStamp) {
                this.timeStamp = timeStamp;
        }

        public Long getTaskId() {
                return taskId;
        }

        public void setTaskId(Long taskId) {
                this.taskId = taskId;
        }

        /**
         * The capture constructor leaves this flag at 0. Only setAbnormal, the public field and
         * the all-field constructor change it.
         */
        public int getAbnormal() {
                return abnormal;
        }

        public void setAbnormal(int abnormal) {
                this.abnormal = abnormal;
        }

        public String getAbnormalRemark() {
                return abnormalRemark;
        }

        public void setAbnormalRemark(String abnormalRemark) {
                this.abnormalRemark = abnormalRemark;
        }

        public void setPath(String path) {
                this.path = path;
        }

        public void setUrl(String url) {
                this.url = url;
        }

        public String getTag() {
                return tag;
        }

        public void setTag(String tag) {
                this.tag = tag;
        }

        public String getImageRemark() {
                return imageRemark;
        }

        public void setImageRemark(String imageRemark) {
                this.imageRemark = imageRemark;
        }

        public String getHatchName() {
                return hatchName;
        }

        public Long getHatchId() {
                return hatchId;
        }

        public Long getSpaceId() {
                return spaceId;
        }

        public String getSpaceName() {
                return spaceName;
        }

        public void setHatchName(String hatchName) {
                this.hatchName = hatchName;
        }

        public void setHatchId(Long hatchId) {
                this.hatchId = hatchId;
        }

        public void setSpaceId(Long spaceId) {
                this.spaceId = spaceId;
        }

        public void setSpaceName(String spaceName) {
                this.spaceName = spaceName;
        }

        public int getStatus() {
                return status;
        }

        public void setStatus(int status) {
                this.status = status;
        }

        /**
         * Returns the raw int code. The class stores only the getType value, never a MediaType
         * constant.
         */
        public int getMediaType() {
                return mediaType;
        }

        public void setMediaType(int mediaType) {
                this.mediaType = mediaType;
        }

        public Long getId() {
                return id;
        }

        public void setId(Long id) {
                this.id = id;
        }

        /**
         * Overwrites every field, including those with initializers, so a null url or tag passed
         * here stays null and the non-null starting values no longer hold.
         */
        public LpsVesselData(Long id, Long dataId, int dataType, Long timeStamp, Long taskId, int abnormal, String abnormalRemark, String path, String url, String cacheUrl, String tag, String imageRemark, String hatchName, Long hatchId, Long spaceId, String spaceName, Long creatorId, Date createTime, Long createTimeStamp, Long updaterId, Date updateTime, Long updateTimeStamp, int status, int mediaType) {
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
                this.spaceId = spaceId;
                this.spaceName = spaceName;
                this.creatorId = creatorId;
                this.createTime = createTime;
                this.createTimeStamp = createTimeStamp;
                this.updaterId = updaterId;
                this.updateTime = updateTime;
                this.updateTimeStamp = updateTimeStamp;
                this.status = status;
                this.mediaType = mediaType;
        }

        /**
         * Keeps only the field initializers: url and tag are non-null, mediaType holds the
         * OverallImage code, and everything else is null or 0.
         */
        public LpsVesselData() {
        }
}
