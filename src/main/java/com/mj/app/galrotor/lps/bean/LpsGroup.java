/*
 * Holds a group's identity, time window, running quantity, volume and weight for a task, and
 * reports which stowing mode applies to that task. The constructor copies each value as given. The
 * Date and timestamp pairs are stored independently, so neither one is derived from the other. The
 * mode is read from app preferences keyed by taskId, not stored in the object.
 */
package com.mj.app.galrotor.lps.bean;

import app.report.util.prefs.PrefsHelper;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class LpsGroup {

    public Long id;
    public Long groupId;      //组Id
    public String groupNumber;    //组编号
    public String groupName;    //名称
    public Date groupStartTime;    //组开始时间
    public Date groupEndTime;      //组结束时间
    public Long groupStartTimeStamp;    //组开始时间
    public Long groupEndTimeStamp;      //组结束时间
    public Long taskId;            //任务id
    public int taskType;           //任务类型
    public Long creatorId;                 //创建者id
    public String channel;                 //通道
    public int quantity;                 //当前数量
    public double volume;                  //当前体积
    public double weight;                  //当前重量
    public Long createTimeStamp;            //创建时间
    public String creatorName;             //创建者名称
    public Long updateTimeStamp;            //更新时间
    public String updaterName;             //更新者名称
    public String description;             //描述

    public LpsGroup(Long id, Long groupId, String groupNumber, String groupName,
                    Date groupStartTime, Date groupEndTime, Long groupStartTimeStamp, Long groupEndTimeStamp, Long taskId, int taskType,
                    Long creatorId, String channel, int quantity, double volume, double weight, Long createTimeStamp,
                    String creatorName, Long updateTimeStamp, String updaterName, String description) {
        this.id = id;
        this.groupId = groupId;
        this.groupNumber = groupNumber;
        this.groupName = groupName;
        this.groupStartTime = groupStartTime;
        this.groupEndTime = groupEndTime;
        this.groupStartTimeStamp = groupStartTimeStamp;
        this.groupEndTimeStamp = groupEndTimeStamp;
        this.taskId = taskId;
        this.taskType = taskType;
        this.creatorId = creatorId;
        this.channel = channel;
        this.quantity = quantity;
        this.volume = volume;
        this.weight = weight;
        this.createTimeStamp = createTimeStamp;
        this.creatorName = creatorName;
        this.updateTimeStamp = updateTimeStamp;
        this.updaterName = updaterName;
        this.description = description;
    }

    /**
     * Reads the preference on every call, so a change to it shows at once. For taskId 42 the key
     * is "LPS_STOW_STYLE42", and a null taskId yields "LPS_STOW_STYLEnull". An unset key gives
     * true.
     */
    public boolean isHatchMode() { //是否是分舱模式
        return PrefsHelper.AppPrefs.getBoolean("LPS_STOW_STYLE" + taskId, true);
    }

    /**
     * This is always the opposite of isHatchMode, so exactly one of the two is true for a given
     * preference value.
     */
    public boolean isPLMode() {
        return !isHatchMode();
    }
}
