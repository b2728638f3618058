/*
 * Holds one record of app use for the ObjectBox entity UserUseTime: start and end time, device,
 * OS, language, location, app version, session key and signed-in user. The no-argument constructor
 * fills every field except id from the running device and app at the moment it is built. The
 * setters let a caller change any field before the record is stored, and the full constructor sets
 * every field but userName. The id stays null until UserUseTimeCursor.put assigns one and writes
 * it back through setId.
 */
package com.mj.app.galrotor.common.bean;

import android.os.Build;

import com.mj.app.galrotor.MarsApplication;
import com.mj.app.galrotor.user.bean.User;

import app.location.LocationHelper;
import app.util.AppUtils;

import io.objectbox.annotation.Entity;
import io.rong.imlib.common.DeviceUtils;

import java.util.Locale;

/**
 * APP 使用情况
 */
@Entity
public class UserUseTime {

    /**
     * Null until stored; the cursor sends a null id as 0 and then sets the id it got back, so a
     * non-null id makes a later put write over that stored record.
     */
    private Long id;
    /**
     * Filled from the application's session id by the no-argument constructor.
     */
    private String key;
    /**
     * Epoch milliseconds; the constructor sets both times from two separate clock reads, so they
     * start equal or a millisecond apart, and a caller sets endTime later to record a span.
     */
    private Long startTime;
    private Long endTime;
    private String deviceName;
    private String deviceId;
    private String language;
    private String osName;  //安卓手机的版本名
    private int osVersion;  //安卓手机的版本号
    private String location;    //地点
    private String userId;
    private String userName;
    private String versionName;
    private Long versionCode;
    private String description; // 描述

    public UserUseTime() {
        startTime=System.currentTimeMillis();
        endTime=System.currentTimeMillis();
        // Brand and model are joined with no separator, so brand X and model Y give XY.
        deviceName= Build.BRAND+Build.MODEL;
        osName=Build.VERSION.RELEASE;
        osVersion=Build.VERSION.SDK_INT;
        language= Locale.getDefault().getLanguage();
        // Location is read once here, so the record keeps this value even if the device moves
        // before the record is stored.
        location= LocationHelper.instance.getLngLat();
        AppUtils appUtils=AppUtils.instance;
        versionName=appUtils.getVersionName();
        versionCode=appUtils.getVersionCode();
        description="测试";
        key=MarsApplication.Companion.getSessionId();
        // User fields are copied at construction, so a later change of the default user does not
        // alter this record.
        User user=User.Companion.getDefault();
        userId=user.getUserId();
        userName=user.getName();
        deviceId= DeviceUtils.getDeviceId(MarsApplication.Companion.getContext());
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocation() {
        return location;
    }

    public String getOsName() {
        return osName;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Sets the fourteen given values directly without reading the device; userName is not a
     * parameter, so it stays null until setUserName is called.
     */
    public UserUseTime(Long id, String key, Long startTime, Long endTime, String deviceName, String deviceId, String language, String osName, int osVersion, String location, String userId, String versionName, Long versionCode, String description) {
        this.id = id;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.language = language;
        this.osName = osName;
        this.osVersion = osVersion;
        this.location = location;
        this.userId = userId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.description = description;
    }
}
