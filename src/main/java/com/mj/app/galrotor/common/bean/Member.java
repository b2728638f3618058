/*
 * Holds one member of a task: identity and contact data, job details, and task and pl permission
 * settings, each with a getter and a setter. Every private field is a wrapper type or String, so
 * any of them can be null. Callers that unbox an Integer or Boolean getter must check for null
 * first. One constructor takes the task id and type from a Task and sets only the phone and the
 * two authority levels; the other fills every private field. plIds and status are public fields
 * with no accessors and are read and written directly.
 */
package com.mj.app.galrotor.common.bean;

import java.util.List;

public class Member {
    private Long id;
    private Long userId;
    private String name;
    private String phone;
    private String areaCode;
    private String headImg;
    private Long taskId;
    private Integer taskType;
    private String email;
    private String companyName;
    private String jobName;
    private String jobTitle;
    /**
     * These permission levels are stored as nullable Integers; this class does not interpret their
     * values.
     */
    private Integer taskAuthority;
    private Integer plAuthority;
    private Integer plScope;
    /**
     * These are boxed Booleans, so null is a third state distinct from false. Compare with
     * Boolean.TRUE.equals rather than unboxing.
     */
    private Boolean updateAuthority;
    private Boolean delAuthority;
    private Boolean taskAuthorityEdit;//任务权限是否可以修改
    private Boolean plAuthorityEdit;//pl权限是否可以修改
    private Boolean plScopeEdit;//pl范围是否可以修改

    private String typeDesc;

    /**
     * Null until assigned, because neither constructor creates the list.
     */
    public List<Long> plIds;//pl的id集合
    /**
     * Starts at 0, and neither constructor changes it.
     */
    public int status = 0;

    /**
     * Reads task.taskId and task.taskType directly, so task must not be null or a
     * NullPointerException is thrown. id, userId, name and every field not named here stay null.
     */
    public Member(Task task, String memberPhone
            , Integer taskAuthority, Integer plAuthority) {
        taskId = task.taskId;
        taskType = task.taskType;
        phone = memberPhone;
        this.taskAuthority = taskAuthority;
        this.plAuthority = plAuthority;
    }

    /**
     * Takes every private field in declaration order, but leaves plIds null and status 0.
     */
    public Member(Long id, Long userId, String name, String phone, String areaCode, String headImg, Long taskId, Integer taskType, String email, String companyName, String jobName, String jobTitle, Integer taskAuthority, Integer plAuthority, Integer plScope, Boolean updateAuthority, Boolean delAuthority, Boolean taskAuthorityEdit, Boolean plAuthorityEdit, Boolean plScopeEdit, String typeDesc) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.areaCode = areaCode;
        this.headImg = headImg;
        this.taskId = taskId;
        this.taskType = taskType;
        this.email = email;
        this.companyName = companyName;
        this.jobName = jobName;
        this.jobTitle = jobTitle;
        this.taskAuthority = taskAuthority;
        this.plAuthority = plAuthority;
        this.plScope = plScope;
        this.updateAuthority = updateAuthority;
        this.delAuthority = delAuthority;
        this.taskAuthorityEdit = taskAuthorityEdit;
        this.plAuthorityEdit = plAuthorityEdit;
        this.plScopeEdit = plScopeEdit;
        this.typeDesc = typeDesc;
    }

    /**
     * Every private field starts null and status starts at 0; the fields can then be filled
     * through setters.
     */
    public Member() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the stored Boolean unchanged, which may be null if it was never set.
     */
    public Boolean getDelAuthority() {
        return delAuthority;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the boxed value as stored. For example, if only the no-argument constructor ran,
     * this is null, and assigning it to an int throws NullPointerException.
     */
    public Integer getPlAuthority() {
        return plAuthority;
    }

    public Boolean getPlAuthorityEdit() {
        return plAuthorityEdit;
    }

    public Integer getPlScope() {
        return plScope;
    }

    public Boolean getPlScopeEdit() {
        return plScopeEdit;
    }

    public Integer getTaskAuthority() {
        return taskAuthority;
    }

    public Boolean getTaskAuthorityEdit() {
        return taskAuthorityEdit;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public Boolean getUpdateAuthority() {
        return updateAuthority;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDelAuthority(Boolean delAuthority) {
        this.delAuthority = delAuthority;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Accepts null, which clears the id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlAuthority(Integer plAuthority) {
        this.plAuthority = plAuthority;
    }

    public void setPlAuthorityEdit(Boolean plAuthorityEdit) {
        this.plAuthorityEdit = plAuthorityEdit;
    }

    public void setPlScope(Integer plScope) {
        this.plScope = plScope;
    }

    public void setPlScopeEdit(Boolean plScopeEdit) {
        this.plScopeEdit = plScopeEdit;
    }

    public void setTaskAuthority(Integer taskAuthority) {
        this.taskAuthority = taskAuthority;
    }

    public void setTaskAuthorityEdit(Boolean taskAuthorityEdit) {
        this.taskAuthorityEdit = taskAuthorityEdit;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Changes only taskType and leaves taskId as it was, so keeping the two consistent is up to
     * the caller.
     */
    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setUpdateAuthority(Boolean updateAuthority) {
        this.updateAuthority = updateAuthority;
    }

    /**
     * userId is independent of id, and setting one does not change the other.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
