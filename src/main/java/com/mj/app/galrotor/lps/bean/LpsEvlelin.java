/*
 * Holds the quantity, volume and weight recorded for one hatch and space under a task and evlelin
 * plan, as a mutable object with public fields and matching getters and setters. Three
 * constructors build it: one from an LpsGroup that also fills the barcode group fields, one from a
 * plain task ID that leaves them null, and an all-field one that rebuilds a stored row. Both
 * building constructors stamp timeStamp from the device clock and set status to the DataStatus
 * create code. clone keeps a record's location and identity but zeroes every amount.
 */
package com.mj.app.galrotor.lps.bean;

import androidx.annotation.NonNull;

import app.cache.sync.DataStatus;

import java.util.Date;
import java.util.List;

/**
 * Quantity, volume and weight placed in one hatch or space for a task and evlelin plan, optionally
 * tied to a barcode group. The space list can hold further LpsEvlelin entries.
 */
public class LpsEvlelin implements Cloneable{

        /**
         * Local ID. Neither building constructor sets it or dataId, so both stay null until setId,
         * setDataId or the all-field constructor fills them. A new LpsPackageEvlelin instead
         * starts dataId at -1, and a new LpsTimeLog starts it at 0.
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
        //积载计划ID
        public Long plId;
        //积载计划详情Id
        public Long plDetailId;
        //舱室名称
        public String hatchName;
        //舱室ID
        public Long hatchId;
        //货位Id或空舱ID
        public Long spaceId;
        //货位名称
        public String spaceName;

        /**
         * preQuantity, preVolume and preWeight have no constructor parameter, getter or setter, so
         * they can only be written through the public fields. Every constructor leaves them at 0,
         * and clone resets them to 0.
         */
        public int preQuantity;

        public double preVolume;

        public double preWeight;
        //数量
        public int quantity;
        //体积
        public double volume;
        //重量
        public double weight;
        //状态
        public int status;
        //扫描方式
        public int type;
        //条码组ID
        public Long groupId;
        //条码组编号
        public String groupNumber;

        /**
         * The audit fields are left null by both building constructors and are filled only by the
         * all-field constructor or their setters.
         */
        public Long creatorId;
        public Date createTime;
        public Long createTimeStamp;
        public Long updaterId;
        public Date updateTime;
        public Long updateTimeStamp;

        /**
         * Nested records for further spaces. No constructor sets this list, so it is null until
         * assigned. clone copies the reference, so a clone and its source share one list.
         */
        public List<LpsEvlelin> space;


        /**
         * Reads the task ID, barcode group ID and group number from lpsGroup, so a null lpsGroup
         * throws a NullPointerException. plDetailId is not a parameter and stays null. Example: a
         * group with taskId 7 and groupId 12 yields taskId 7 and groupId 12, along with the
         * amounts passed in.
         */
        public LpsEvlelin(String hatchName, Long hatchId, Long spaceId, String spaceName, Long plId, LpsGroup lpsGroup, int quantity, double volume, double weight, int type, int dataType) {
                this.dataType = dataType;
                // Creation time in epoch milliseconds, read from the device clock.
                timeStamp = System.currentTimeMillis();
                taskId = lpsGroup.taskId;
                this.plId = plId;
                this.hatchName = hatchName;
                this.hatchId = hatchId;
                this.spaceId = spaceId;
                this.spaceName = spaceName;
                this.quantity = quantity;
                this.volume = volume;
                this.weight = weight;
                // New records start with the DataStatus create code, whereas the all-field
                // constructor keeps whatever status is passed.
                this.status = DataStatus.DATA_STATUS_CREATE.getCode();
                this.type = type;
                groupId = lpsGroup.groupId;
                groupNumber = lpsGroup.groupNumber;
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

        public Long getTimeStamp() {
                return timeStamp;
        }

        public int getType() {
                return type;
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

        public void setTimeStamp(Long timeStamp) {
                this.timeStamp = timeStamp;
        }

        public void setType(int type) {
                this.type = type;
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

        // 复制位置信息，数量清零
        @NonNull
        @Override
        public LpsEvlelin clone() {
                try {
                        // super.clone copies every field shallowly, so IDs, status, timestamps,
                        // group fields and the space list reference carry over, and only the six
                        // amount fields are reset below. Example: a record with quantity 5, volume
                        // 2.5 and weight 300 clones to one with the same hatch and space and all
                        // three amounts at 0.
                        LpsEvlelin lpsEvlelin = (LpsEvlelin) super.clone();
                        lpsEvlelin.preQuantity = 0;
                        lpsEvlelin.preVolume = 0;
                        lpsEvlelin.preWeight = 0;
                        lpsEvlelin.quantity = 0;
                        lpsEvlelin.volume = 0;
                        lpsEvlelin.weight = 0;
                        return lpsEvlelin;
                } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                }
                // Reached only if super.clone throws. It returns a blank record with every field
                // at its default rather than null, which keeps the @NonNull contract.
                return new LpsEvlelin();
        }

        /**
         * Same as the group constructor, but it takes taskId directly, so groupId, groupNumber and
         * plDetailId stay null.
         */
        public LpsEvlelin(String hatchName, Long hatchId, Long spaceId, String spaceName, Long taskId, Long plId,  int quantity, double volume, double weight, int type, int dataType) {
                this.dataType = dataType;
                timeStamp = System.currentTimeMillis();
                this.taskId = taskId;
                this.plId = plId;
                this.hatchName = hatchName;
                this.hatchId = hatchId;
                this.spaceId = spaceId;
                this.spaceName = spaceName;
                this.quantity = quantity;
                this.volume = volume;
                this.weight = weight;
                this.status = DataStatus.DATA_STATUS_CREATE.getCode();
                this.type = type;
        }

        /**
         * Rebuilds a record from every stored column. The pre amounts and the space list are not
         * parameters, so they stay at 0 and null. In the parameter list hatchName comes before
         * hatchId, and groupId and groupNumber follow spaceName, so positional calls must match
         * this order.
         */
        public LpsEvlelin(Long id, Long dataId, int dataType, Long timeStamp, Long taskId, Long plId, Long plDetailId, String hatchName, Long hatchId, Long spaceId, String spaceName, Long groupId, String groupNumber, int quantity, double volume, double weight, int status, int type, Long creatorId, Date createTime, Long createTimeStamp, Long updaterId, Date updateTime, Long updateTimeStamp) {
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
                this.quantity = quantity;
                this.volume = volume;
                this.weight = weight;
                this.status = status;
                this.type = type;
                this.creatorId = creatorId;
                this.createTime = createTime;
                this.createTimeStamp = createTimeStamp;
                this.updaterId = updaterId;
                this.updateTime = updateTime;
                this.updateTimeStamp = updateTimeStamp;
        }

        /**
         * Leaves all object fields null and all numbers at 0, including status, so a record built
         * this way does not carry the create code unless it is set.
         */
        public LpsEvlelin() {
        }
}
