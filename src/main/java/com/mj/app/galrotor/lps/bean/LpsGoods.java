/*
 * Holds one media record tied to a task and an area rather than a hatch or space, and converts it
 * to a MingleBannerInfo the same way LpsData does. Both building constructors mark the record with
 * the DATA_STATUS_CREATE status code and stamp the current time. They fill the text fields with ""
 * so those fields are not null. The full constructor restores every field exactly as passed,
 * including status.
 */
package com.mj.app.galrotor.lps.bean;

import com.mj.app.galrotor.common.bean.image.MediaType;
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

import app.cache.sync.DataStatus;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class LpsGoods {

    public Long id;
    public Long dataId = -1L;
    public int dataType;
    public Long timeStamp;

    public Long taskId; // 任务Id

    /**
     * The 0 defaults only hold for no-arg instances, because the first two constructors overwrite
     * them with -1 or with detail values.
     */
    public Long plId = 0L;
    public Long plDetailId = 0L;
    public Long areaId;
    public String areaName;
    public int abnormal;
    public String abnormalRemark;

    public String path;
    public String url = "";
    public String cacheUrl;
    public String tag;
    /**
     * Unlike in LpsData, tag and imageRemark have no initializer, so they are null on a no-arg
     * instance until something sets them.
     */
    public String imageRemark;
    public int mediaType = MediaType.OverallImage.getType();

    public Long creatorId;
    public Date createTime;
    public Long createTimeStamp;
    public Long updaterId;
    public Date updateTime;
    public Long updateTimeStamp;
    public int status;


    /**
     * For a new item: areaId is boxed from a primitive long, so it is never null here, and plId
     * and plDetailId are set to -1. dataId keeps -1 from its initializer.
     */
    public LpsGoods(Long taskId, String areaName, long areaId
            , String cacheUrl, int mediaType) {
        this.dataType = 1;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        this.timeStamp = System.currentTimeMillis();
        this.taskId = taskId;
        plId = -1L;
        plDetailId = -1L;
        this.areaName = areaName;
        this.areaId = areaId;
        this.abnormal = 0;
        this.abnormalRemark = "";
        this.path = "";
        this.tag = "";
        this.imageRemark = "";
        this.cacheUrl = cacheUrl;
        this.mediaType = mediaType;
    }

    /**
     * Uses areaId -1 and an empty areaName since the area is unknown, and takes taskId, plId,
     * plDetailId and abnormal from data.
     */
    public LpsGoods(TaskPackListDetail data, String cacheUrl, String path, int mediaType) {
        this.dataType = 3;
        this.status = DataStatus.DATA_STATUS_CREATE.getCode();
        this.timeStamp = System.currentTimeMillis();
        this.taskId = data.getTaskId();
        plId = data.getPlId();
        plDetailId = data.getPlDetailId();
        areaName = "";
        areaId = -1L;
        abnormal = data.getAbnormal();
        this.abnormalRemark = "";
        this.path = path;
        this.tag = "";
        this.imageRemark = "";
        this.cacheUrl = cacheUrl;
        this.mediaType = mediaType;
    }

    public LpsGoods(Long id, Long dataId, int dataType
            , Long timeStamp, Long taskId, Long plId, Long plDetailId
            , String areaName, Long areaId, int abnormal, String abnormalRemark
            , String path, String url, String cacheUrl
            , String tag, String imageRemark, int mediaType
            , Long creatorId, Date createTime, Long createTimeStamp
            , Long updaterId, Date updateTime, Long updateTimeStamp, int status) {
        this.id = id;
        this.dataId = dataId;
        this.dataType = dataType;
        this.timeStamp = timeStamp;
        this.taskId = taskId;
        this.plId = plId;
        this.plDetailId = plDetailId;
        this.areaName = areaName;
        this.areaId = areaId;
        this.abnormal = abnormal;
        this.abnormalRemark = abnormalRemark;
        this.path = path;
        this.url = url;
        this.cacheUrl = cacheUrl;
        this.tag = tag;
        this.imageRemark = imageRemark;
        this.mediaType = mediaType;
        this.creatorId = creatorId;
        this.createTime = createTime;
        this.createTimeStamp = createTimeStamp;
        this.updaterId = updaterId;
        this.updateTime = updateTime;
        this.updateTimeStamp = updateTimeStamp;
        this.status = status;
    }

    /**
     * When cacheUrl is non-empty it overrides the data through setData; otherwise the info keeps
     * what was built from url.
     */
    public MingleBannerInfo transform() {
        MingleBannerInfo info = new MingleBannerInfo(mediaType, url, url, imageRemark, path
                , dataId, dataId, "");
        if(cacheUrl != null && !cacheUrl.isEmpty()) {
            info.setData(cacheUrl);
        }
        return info;
    }

}
