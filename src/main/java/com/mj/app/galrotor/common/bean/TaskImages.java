/*
 * Describes one photo or video attached to a task, either to a whole package list or to one of its
 * detail lines, with its local source, target path, remote url, cover, location and sync status.
 * The all-field constructor takes every value as given, while each other argument-taking
 * constructor builds a new record: it copies the task, list and detail ids from its source, sets
 * the create status code from DataStatus, stamps createTimeStamp with the current time, and
 * derives path through FileUtils.buildTaskPath from the task type, ids and a file name taken from
 * the media source. List-level records use -1 as plDetailId.
 */
package com.mj.app.galrotor.common.bean;

import android.net.Uri;

import com.mj.app.camera.bean.MediaData;
import com.mj.app.galrotor.MarsApplication;
import com.mj.app.galrotor.common.bean.image.MediaType;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;
import com.mj.app.galrotor.common.bean.task.TaskType;

import app.cache.sync.DataStatus;
import app.util.FileUtils;

import java.util.Date;

public class TaskImages {


    /**
     * id is a boxed key that may be null, while photoId, taskId, plId and plDetailId are
     * primitives that read 0 when never set.
     */
    public Long id;
    public long photoId;
    public long taskId;
    public int taskType;
    public long plId;
    public long plDetailId;
    /**
     * Apart from address, the string fields start empty rather than null, so a record from the
     * no-argument constructor needs no null checks on them.
     */
    public String url = "";
    public String path = "";
    public String frontCoverPath = "";
    public String frontCoverUrl = "";
    /**
     * Holds the media source: a Uri string in the Uri constructors and a plain file path in the
     * MediaData and path constructors.
     */
    public String cache = "";
    public String photoRemark = "";
    public int photoType;
    /**
     * Defaults to 1, but each constructor that builds a new record replaces it with
     * DataStatus.DATA_STATUS_CREATE's code; the full constructor takes it as an argument, and only
     * the no-argument constructor keeps 1.
     */
    public int status = 1;
    public String longitude = "";
    public String latitude = "";
    public String address;
    public Long createTimeStamp;
    /**
     * createTime and updateTime are private and reached through their accessors, unlike their
     * public stamp counterparts.
     */
    private Date createTime;
    public Long updateTimeStamp;
    private Date updateTime;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public long getPlId() {
        return plId;
    }

    public void setPlId(long plId) {
        this.plId = plId;
    }

    public long getPlDetailId() {
        return plDetailId;
    }

    public void setPlDetailId(long plDetailId) {
        this.plDetailId = plDetailId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFrontCoverPath() {
        return frontCoverPath;
    }

    public void setFrontCoverPath(String frontCoverPath) {
        this.frontCoverPath = frontCoverPath;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public void setFrontCoverUrl(String frontCoverUrl) {
        this.frontCoverUrl = frontCoverUrl;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public String getPhotoRemark() {
        return photoRemark;
    }

    public void setPhotoRemark(String photoRemark) {
        this.photoRemark = photoRemark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    /**
     * Copies all twenty-one values as given, with no defaults, status change or derived path, so
     * it suits a record whose fields are already complete.
     */
    public TaskImages(Long id, long photoId, long taskId, int taskType, long plId, long plDetailId, String url, String path, String frontCoverPath, String frontCoverUrl, String cache, String photoRemark, int photoType, int status, String longitude, String latitude, String address, Long createTimeStamp, Date createTime, Long updateTimeStamp, Date updateTime) {
        this.id = id;
        this.photoId = photoId;
        this.taskId = taskId;
        this.taskType = taskType;
        this.plId = plId;
        this.plDetailId = plDetailId;
        this.url = url;
        this.path = path;
        this.frontCoverPath = frontCoverPath;
        this.frontCoverUrl = frontCoverUrl;
        this.cache = cache;
        this.photoRemark = photoRemark;
        this.photoType = photoType;
        this.status = status;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.createTimeStamp = createTimeStamp;
        this.createTime = createTime;
        this.updateTimeStamp = updateTimeStamp;
        this.updateTime = updateTime;
    }

    /**
     * Builds a new record from a content Uri with a caller-chosen photo type. cache must not be
     * null, since toString and getDisplayName are both called on it. The TaskType object goes
     * straight to buildTaskPath while its int code is stored, and the file name in path is the
     * display name FileUtils resolves for the Uri through the application context.
     */
    public TaskImages(long taskId, TaskType taskType, int photoType, long plId, long plDetailId, Uri cache) {
        this.taskId = taskId;
        this.plId = plId;
        this.plDetailId = plDetailId;
        this.cache = cache.toString();
        this.taskType = taskType.getType();
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        this.photoType = photoType;
        this.path = FileUtils.INSTANCE.buildTaskPath(
                taskType, taskId, "", plId, plDetailId, FileUtils.INSTANCE.getDisplayName(MarsApplication.Companion.getContext(), cache));
        this.createTimeStamp = System.currentTimeMillis();
    }

    /**
     * Builds a detail-level record from captured media: a video gets DetailVideo's code and
     * anything else DetailImage's. The stored int task type is turned back into a TaskType for
     * buildTaskPath, and the file name comes from FileUtils.getFileNameFromPath applied to the
     * local path.
     */
    public TaskImages(TaskPackListDetail detail, MediaData mediaData) {
        this.taskId = detail.getTaskId();
        this.plId = detail.getPlId();
        this.plDetailId = detail.getPlDetailId();
        this.cache = mediaData.getPath();
        this.taskType = detail.getTaskType();
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        if (MediaData.MediaType2.isVideo(mediaData.getType())) {
            this.photoType = MediaType.DetailVideo.getType();
        } else {
            this.photoType = MediaType.DetailImage.getType();
        }
        this.path = FileUtils.INSTANCE.buildTaskPath(TaskType.Companion.getType(this.taskType), this.taskId, "", this.plId, this.plDetailId, FileUtils.INSTANCE.getFileNameFromPath(this.cache));
        this.createTimeStamp = System.currentTimeMillis();

    }

    /**
     * List-level counterpart of the detail form: it chooses between OverallVideo and OverallImage,
     * and frontCoverUrl receives the local path as well as cache.
     */
    public TaskImages(TaskPackList list, MediaData mediaData) {
        this.taskId = list.getTaskId();
        this.plId = list.getPlId();
        // -1 marks the record as list-level, and it must be assigned before the path call below,
        // which reads this.plDetailId.
        this.plDetailId = -1L;
        this.cache = mediaData.getPath();
        this.frontCoverUrl = mediaData.getPath();
        this.taskType = list.getTaskType();
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        if (MediaData.MediaType2.isVideo(mediaData.getType())) {
            this.photoType = MediaType.OverallVideo.getType();
        } else {
            this.photoType = MediaType.OverallImage.getType();
        }
        this.path = FileUtils.INSTANCE.buildTaskPath(TaskType.Companion.getType(this.taskType), this.taskId, "", this.plId, this.plDetailId, FileUtils.INSTANCE.getFileNameFromPath(this.cache));
        this.createTimeStamp = System.currentTimeMillis();
    }

    /**
     * Builds a list-level record from a plain path with a caller-supplied file name and photo
     * type; name goes into path as given instead of being derived from the source.
     */
    public TaskImages(TaskPackList list, String path, String name , int photoType) {
        this.taskId = list.getTaskId();
        this.plId = list.getPlId();
        this.plDetailId = -1L;
        this.cache = path;
        this.frontCoverUrl = path;
        this.taskType = list.getTaskType();
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        this.photoType = photoType;
        this.path = FileUtils.INSTANCE.buildTaskPath(TaskType.Companion.getType(this.taskType), this.taskId, "", this.plId, this.plDetailId, name);
        this.createTimeStamp = System.currentTimeMillis();
    }

    /**
     * Detail-level counterpart of the Uri constructor: the ids and task type come from the detail,
     * the caller picks photoType, and the file name is the display name resolved for the Uri.
     */
    public TaskImages(TaskPackListDetail detail, Uri cache, int photoType) {
        this.taskId = detail.getTaskId();
        this.plId = detail.getPlId();
        this.plDetailId = detail.getPlDetailId();
        this.cache = cache.toString();
        this.taskType = detail.getTaskType();
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        this.photoType = photoType;
        this.path = FileUtils.INSTANCE.buildTaskPath(TaskType.Companion.getType(this.taskType), this.taskId, "", this.plId, this.plDetailId, FileUtils.INSTANCE.getDisplayName(MarsApplication.Companion.getContext(), cache));
        this.createTimeStamp = System.currentTimeMillis();
    }

    /**
     * Leaves all defaults: empty strings except a null address, status 1, zero for the primitive
     * ids, and null for id and the times.
     */
    public TaskImages() {
    }

}
