/*
 * Records one time-log entry for a task at a vessel hatch and space, with all fields private
 * behind getters and setters. The location constructor copies hatch and space from a VesselSpace
 * and takes the timestamp from the caller. The all-field constructor restores a stored row. The
 * nested DataType enum pairs each kind of time record, from expected berthing through actual
 * departure, with an int code read through getType.
 */
package com.mj.app.galrotor.lps.bean;

import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import app.cache.sync.DataStatus;

import java.util.Date;

public class LpsTimeLog {

        private Long id;
        //服务器返回数据ID
        private Long dataId;
        //数据类型
        private  int dataType;
        //数据更新时间
        private Long timeStamp = 10L;
        //任务ID
         private Long taskId;
        //舱室ID
         private Long hatchId;
        //舱室名称
         private String hatchName;
        //货位Id或空舱ID
        private Long spaceId;
        //货位名称
        private String spaceName;
        //条码组ID
        private Long groupId;

        /**
         * The location constructor sets this to the DataStatus create code, while the no-arg
         * constructor leaves it at 0.
         */
        private int status;

        /**
         * Left null by the location constructor and filled only by the all-field constructor or
         * the setters.
         */
        private Long creatorId;
        private Date createTime;
        private Long createTimeStamp;
        private Long updaterId;
        private Date updateTime;
        private Long updateTimeStamp;

        /**
         * Takes timeStamp from the caller instead of reading the clock as LpsEvlelin and
         * LpsVesselData do, and a null argument replaces the field initializer with null.
         * vesselSpace must be non-null. groupId and the audit fields stay null.
         */
        public LpsTimeLog(VesselSpace vesselSpace, Long taskId, int dataType, Long timeStamp) {
                this.id = null;
                // New records start with dataId 0, whereas LpsPackageEvlelin starts at -1. A check
                // for an unsaved record has to use the value of the class in hand.
                this.dataId = 0L;
                this.dataType = dataType;
                this.timeStamp = timeStamp;
                this.taskId = taskId;
                this.hatchId = vesselSpace.getHatchId();
                this.hatchName = vesselSpace.getHatchName();
                this.spaceId = vesselSpace.getSpaceId();
                this.spaceName = vesselSpace.getSpaceName();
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

        public Long getId() {
                return id;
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

        public void setId(Long id) {
                this.id = id;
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
         * Restores a stored row as given. The parameter order differs from the location
         * constructor's field layout: hatchName comes before hatchId, and groupId follows
         * spaceName, so positional calls must match this list.
         */
        public LpsTimeLog(Long id, Long dataId, int dataType, Long timeStamp, Long taskId, String hatchName, Long hatchId, Long spaceId, String spaceName, Long groupId, int status, Long creatorId, Date createTime, Long createTimeStamp, Long updaterId, Date updateTime, Long updateTimeStamp) {
                this.id = id;
                this.dataId = dataId;
                this.dataType = dataType;
                this.timeStamp = timeStamp;
                this.taskId = taskId;
                this.hatchName = hatchName;
                this.hatchId = hatchId;
                this.spaceId = spaceId;
                this.spaceName = spaceName;
                this.groupId = groupId;
                this.status = status;
                this.creatorId = creatorId;
                this.createTime = createTime;
                this.createTimeStamp = createTimeStamp;
                this.updaterId = updaterId;
                this.updateTime = updateTime;
                this.updateTimeStamp = updateTimeStamp;
        }

        /**
         * Leaves every field null or 0 except timeStamp, which keeps its field initializer of 10L
         * because no constructor code replaces it.
         */
        public LpsTimeLog() {
        }

        /**
         * 时间记录类型：靠泊、装货、绑扎、开航
         */
        public enum DataType {
                /**
                 * Codes run from 1 to 8 in declaration order, so each constant's code equals its
                 * ordinal plus one. des holds the display text.
                 */
                EXPECT_BERTH(1, "预计靠泊时间"),
                REAL_BERTH(2, "实际靠泊时间"),
                LOADING_BEGINS(3, "装货开始"),
                LIGATURE_BEGINS(4, "开始绑扎"),
                LOADING_FINISH(5, "装货结束"),
                LIGATURE_FINISH(6, "结束绑扎"),
                EXPECT_DEPARTURE(7, "预计开航时间"),
                REAL_DEPARTURE(8, "实际开航时间");
                private int type;
                /**
                 * des has no getter, so its text can be read only inside the enum.
                 */
                private String des;

                DataType(int type, String des) {
                        this.type = type;
                        this.des = des;
                }

                /**
                 * Returns the int code. The enum has no reverse lookup, so turning a stored code
                 * back into a constant means scanning values(). Example: code 5 matches
                 * LOADING_FINISH.
                 */
                public int getType() {
                        return type;
                }
        }


}
