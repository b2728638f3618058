/*
 * Holds one abnormal record. It links an abnormal-form id to the task, the arrangement plan and
 * the plan detail it concerns, plus a free-form type string. It only stores and returns these
 * values.
 */
package com.mj.app.galrotor.common.bean;

/**
 * 异常dao
 */
public  class Abnormal {

    /**
     * Boxed, so it can stay null until a value is assigned. The long fields below default to 0
     * when the no-argument constructor is used.
     */
    public Long id;
    public long abnormalId;//异常单id
    public long taskType;//任务类型
    public long taskId;//任务id（主任务 变更单 分供）
    public long plId;//安排计划id
    public long plDetailId;//安排明细id
    public String type;


    public Abnormal(Long id,long abnormalId,  long taskType, long taskId, long plId, long plDetailId, String type) {
        this.id = id;
        this.abnormalId = abnormalId;
        this.taskType = taskType;
        this.taskId = taskId;
        this.plId = plId;
        this.plDetailId = plDetailId;
        this.type = type;
    }

    public long getAbnormalId() {
        return this.abnormalId;
    }

    public Long getId() {
        return this.id;
    }

    public long getPlDetailId() {
        return this.plDetailId;
    }

    public long getPlId() {
        return this.plId;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public long getTaskType() {
        return this.taskType;
    }

    public String getType() {
        return this.type;
    }

    public void setAbnormalId(long abnormalId) {
        this.abnormalId = abnormalId;
    }

    /**
     * There are two setId overloads. A primitive argument binds here, while a Long argument binds
     * to setId(Long) below, which can store null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setPlDetailId(long plDetailId) {
        this.plDetailId = plDetailId;
    }

    public void setPlId(long plId) {
        this.plId = plId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(long taskType) {
        this.taskType = taskType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Abnormal() {
    }
}
