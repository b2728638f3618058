/*
 * Holds one request record, with public fields and matching accessors. It is built from a
 * RequestType, which supplies the url, type code and category and stamps the creation time, or
 * field by field when the values already exist. The no-argument form is for filling the fields
 * through setters.
 */
package com.mj.app.galrotor.common.bean;

import app.queue.RequestType;

public class MarsRequest {
    public long createTime;
    public Long id;
    public String data;
    public int status;
    public int type;
    public int taskType;
    public Long taskId;
    public String url;

    /**
     * Starts with status 1 and no id. createTime is the wall-clock time in milliseconds at
     * construction. requestType must not be null, because its getters are called directly.
     */
    public MarsRequest(String data, Long taskId, RequestType requestType) {
        this.url=requestType.getPath();
        this.type=requestType.getCode();
        this.taskId = taskId;
        this.data = data;
        this.status = 1;
        this.taskType = requestType.getCategory();
        this.createTime=System.currentTimeMillis();
    }

    /**
     * Copies every field as given, including a null id, and does not take a new timestamp.
     */
    public MarsRequest(Long id, String url, String data, int status, int type, int taskType, Long taskId,
            long createTime) {
        this.id = id;
        this.url = url;
        this.data = data;
        this.status = status;
        this.type = type;
        this.taskType = taskType;
        this.taskId = taskId;
        this.createTime = createTime;
    }

    public MarsRequest(){

    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    /**
     * There are two setId overloads. A primitive argument picks this one, while a null or Long
     * argument picks setId(Long); both end in the same boxed field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
