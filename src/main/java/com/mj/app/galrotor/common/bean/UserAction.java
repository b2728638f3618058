/*
 * Describes one user action as an ObjectBox entity, persisted through UserActionCursor and
 * described by UserAction_. Two constructors build a fresh record from either an Action constant
 * or an ActionSource annotation. They copy its type, name, task type and description, then stamp
 * the session key from MarsApplication, the current clock time and the default User's id and name.
 * The ten-argument constructor instead restores every field as given. equals ignores id and the
 * user fields and accepts times under a second apart, and hashCode uses the same fields minus the
 * time.
 */
package com.mj.app.galrotor.common.bean;

import com.mj.app.galrotor.MarsApplication;
import com.mj.app.galrotor.user.bean.User;

import support.common.base.core.tracking.annotation.ActionSource;

import io.objectbox.annotation.Entity;

import java.util.Objects;

@Entity
public class UserAction {
    private int actionType;
    private int taskType;
    private String userId;
    private String actionName;
    private Long actionTime;
    private String description;
    /**
     * Null until the record is stored; UserActionCursor.put writes the assigned id back through
     * setId.
     */
    private Long id;
    private String key;
    private String path;
    private String userName;

    public UserAction() {
    }

    public Long getActionTime() {
        return this.actionTime;
    }

    public void setActionTime(Long actionTime) {
        this.actionTime = actionTime;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Calls getUserId and getName on whatever User.Companion.getDefault() returns, so that must be
     * non-null. The time is taken at construction, not when the record is stored.
     */
    public UserAction(Action action, int taskType, String path, String description) {
        this.actionType = action.getActionType();
        this.actionName = action.getActionName();
        this.taskType = taskType;
        this.path = path;
        this.key = MarsApplication.Companion.getSessionId();
        this.description = description;
        this.actionTime = Long.valueOf(System.currentTimeMillis());
        User user = User.Companion.getDefault();
        this.userId = user.getUserId();
        this.userName = user.getName();
    }

    /**
     * Does the same stamping as the Action constructor, but type, name, task type and description
     * all come from the annotation's methods.
     */
    public UserAction(ActionSource actionSource, String path) {
        this.actionType = actionSource.action().getActionType();
        this.actionName = actionSource.action().getActionName();
        this.taskType = actionSource.taskType();
        this.path = path;
        this.key = MarsApplication.Companion.getSessionId();
        this.description = actionSource.description();
        this.actionTime = Long.valueOf(System.currentTimeMillis());
        User user = User.Companion.getDefault();
        this.userId = user.getUserId();
        this.userName = user.getName();
    }

    public String getActionName() {
        return this.actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Does no session, clock or user lookup, so a record rebuilt here keeps its original key, time
     * and user.
     */
    public UserAction(Long id, String key, int actionType, String userId, String userName, Long actionTime, String actionName, int taskType, String path, String description) {
        this.id = id;
        this.key = key;
        this.actionType = actionType;
        this.userId = userId;
        this.userName = userName;
        this.actionTime = actionTime;
        this.actionName = actionName;
        this.taskType = taskType;
        this.path = path;
        this.description = description;
    }

    /**
     * Each constant pairs a numeric action type with a name that gets copied into records. The
     * setters change the shared constant itself, so a change reaches every later record built from
     * it.
     */
    public enum Action {
        StartView(1001, "打开页面"),
        StopView(1002, "关闭页面"),
        OpenWeb(1003, "打开网页"),
        SYNC_STOW_WL(1004, "同步外理数据");
        
        private int actionType;
        private String actionName;

        public int getActionType() {
            return this.actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getActionName() {
            return this.actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        Action(int actionType, String actionName) {
            this.actionType = actionType;
            this.actionName = actionName;
        }
    }

    /**
     * Leaves out actionTime, which equals compares only within a tolerance; including it would
     * give different hashes to records that equals treats as the same.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.key, Integer.valueOf(this.actionType), this.actionName, Integer.valueOf(this.taskType), this.path, this.description);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // actionTime is unboxed only after actionType, taskType and key match, and a null
        // actionTime on either side at that point, as the empty constructor leaves it, throws
        // NullPointerException. Times 5000 and 5999 match; 5000 and 6000 do not.
        UserAction userAction = (UserAction) obj;
        // actions recorded less than a second apart count as the same action
        if (this.actionType == userAction.actionType && this.taskType == userAction.taskType && Objects.equals(this.key, userAction.key) && Math.abs(this.actionTime.longValue() - userAction.actionTime.longValue()) < 1000 && Objects.equals(this.actionName, userAction.actionName) && Objects.equals(this.path, userAction.path) && Objects.equals(this.description, userAction.description)) {
            return true;
        }
        return false;
    }
}
