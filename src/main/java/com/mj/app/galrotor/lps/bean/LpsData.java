/*
 * Holds one media record tied to a task, a hatch and space, and loading choices, and turns it into
 * a MingleBannerInfo for display. A newly captured item gets dataType 1, a record built from a
 * TaskPackListDetail gets dataType 3, and the third constructor copies every field as given.
 * Lombok adds accessors, and the no-arg constructor keeps the field initializers: dataId -1, empty
 * url and tag, and the OverallImage media type.
 */
package com.mj.app.galrotor.lps.bean;

import com.mj.app.galrotor.common.bean.image.MediaType;
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;
import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class LpsData {
    public Long id;
    public Long dataId = -1L;
    public int dataType;
    public Long timeStamp;

    public Long taskId; // 任务Id

    public Long plId;
    public Long plDetailId;
    public int abnormal;
    public String abnormalRemark;

    public String path;
    public String url = "";
    public String cacheUrl;
    public String tag = "";
    public String imageRemark = "";
    public int mediaType = MediaType.OverallImage.getType();

    public String hatchName;
    public Long hatchId;
    public Long spaceId;
    public String spaceName;
    public int loadingMethodId;
    public String loadingMethodName;
    public int loadingRiggingId;
    public String loadingRiggingName;
    public int loadingGroupId;
    public String loadingGroupName;
    /**
     * This is the only private field and it is boxed, so it can hold null when it is filled
     * through the full constructor or the setter.
     */
    private Integer lashingFlag;
    public Long creatorId;
    public Date createTime;
    public Long createTimeStamp;
    public Long updaterId;
    public Date updateTime;
    public Long updateTimeStamp;
    public int status;

    /**
     * Sets plId and plDetailId to -1 and path to empty because this record has no
     * TaskPackListDetail. The hatch and space fields come from space, which must not be null.
     * status and abnormal stay 0.
     */
    public LpsData(int lashingFlag, Long taskId, String cacheUrl, int mediaType, VesselSpace space
            , int loadingMethodId, String loadingMethodName
            , int loadingRiggingId, String loadingRiggingName
            , int loadingGroupId, String loadingGroupName) {
        this.dataType = 1;
        this.timeStamp = System.currentTimeMillis();
        this.taskId = taskId;
        plId = -1L;
        plDetailId = -1L;
        path = "";
        this.cacheUrl = cacheUrl;
        this.mediaType = mediaType;
        this.hatchName = space.getHatchName();
        this.hatchId = space.getHatchId();
        this.spaceId = space.getSpaceId();
        this.spaceName = space.getSpaceName();
        this.loadingMethodId = loadingMethodId;
        this.loadingMethodName = loadingMethodName;
        this.loadingRiggingId = loadingRiggingId;
        this.loadingRiggingName = loadingRiggingName;
        this.loadingGroupId = loadingGroupId;
        this.loadingGroupName = loadingGroupName;
        this.lashingFlag = lashingFlag;
        this.dataId = -1L; //新建的是负数
    }

    /**
     * taskId, plId, plDetailId and abnormal come from data. The loading method, rigging, group and
     * lashing flag all come from type. A null data, space or type throws NullPointerException.
     * dataId is never assigned here, so it stays at its initializer of -1.
     */
    public LpsData(TaskPackListDetail data, String cachePath,
                   String path, int mediaType, VesselSpace space
            , LoadingType type) {
        this.dataType = 3;
        this.timeStamp = System.currentTimeMillis();
        this.taskId = data.getTaskId();
        plId = data.getPlId();
        plDetailId = data.getPlDetailId();
        this.path = path;
        this.cacheUrl = cachePath;
        this.mediaType = mediaType;
        this.hatchName = space.getHatchName();
        this.hatchId = space.getHatchId();
        this.spaceId = space.getSpaceId();
        this.spaceName = space.getSpaceName();
        this.loadingMethodId = type.getLm();
        this.loadingMethodName = type.getLmn();
        this.loadingRiggingId = type.getLr();
        this.loadingRiggingName = type.getLrn();
        this.loadingGroupId = type.getLg();
        this.loadingGroupName = type.getLgn();
        this.lashingFlag = type.getLashingFlag();
        abnormal = data.getAbnormal();
    }

    /**
     * Copies each argument into its field with no defaults or checks, so a null url or tag
     * replaces the empty-string initializer. tsStamp fills timeStamp and remark fills imageRemark.
     */
    public LpsData(Long id, Long dataId, int dataType
            , Long tsStamp, Long taskId, Long plId, Long plDetailId
            , int abnormal, String abnormalRemark
            , String path, String url, String cacheUrl
            , String tag, String remark, int mediaType
            , String hatchName, Long hatchId
            , Long spaceId, String spaceName
            , int loadingMethodId, String loadingMethodName
            , int loadingRiggingId, String loadingRiggingName
            , int loadingGroupId, String loadingGroupName
            , Long creatorId, Date createTime, Long createTimeStamp
            , Long updaterId, Date updateTime, Long updateTimeStamp, int status, Integer lashingFlag) {
        this.id = id;
        this.dataId = dataId;
        this.dataType = dataType;
        this.timeStamp = tsStamp;
        this.taskId = taskId;
        this.plId = plId;
        this.plDetailId = plDetailId;
        this.abnormal = abnormal;
        this.abnormalRemark = abnormalRemark;
        this.path = path;
        this.url = url;
        this.cacheUrl = cacheUrl;
        this.tag = tag;
        this.imageRemark = remark;
        this.mediaType = mediaType;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.spaceId = spaceId;
        this.spaceName = spaceName;
        this.loadingMethodId = loadingMethodId;
        this.loadingMethodName = loadingMethodName;
        this.loadingRiggingId = loadingRiggingId;
        this.loadingRiggingName = loadingRiggingName;
        this.loadingGroupId = loadingGroupId;
        this.loadingGroupName = loadingGroupName;
        this.creatorId = creatorId;
        this.createTime = createTime;
        this.createTimeStamp = createTimeStamp;
        this.updaterId = updaterId;
        this.updateTime = updateTime;
        this.updateTimeStamp = updateTimeStamp;
        this.status = status;
        this.lashingFlag = lashingFlag;
    }

    /**
     * Passes url twice and dataId twice, along with mediaType, imageRemark and path, and an empty
     * final argument.
     */
    public MingleBannerInfo transform() {
        MingleBannerInfo info = new MingleBannerInfo(mediaType, url, url, imageRemark, path
        , dataId, dataId, "");
        // A null or "" cacheUrl leaves the info as it was built from url. Any non-empty cacheUrl
        // is pushed in through setData.
        if(cacheUrl != null && !cacheUrl.isEmpty()) {
            info.setData(cacheUrl);

        }
        return info;
    }

}
