/*
 * Defines a persisted ObjectBox entity describing one outgoing request, plus factory methods that
 * fill it from a RequestType. getMediaRequestBean builds a file request, with type 2 and status 1,
 * carrying a path, data and optional cover fields. getRequestBean builds a JSON request, with type
 * 1 and status 2, whose file fields are all blank. getImageRequestBean is getMediaRequestBean with
 * blank cover fields and the OverallImage media type. In every case the url, the request code and
 * the taskType are all read from the same RequestType.
 */
package com.mj.app.galrotor.common.bean;

import com.mj.app.galrotor.common.bean.image.MediaType;

import app.queue.RequestType;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class RequestBean {
    /**
     * Stays null until the bean is first stored; RequestBeanCursor.put writes the assigned key
     * back into this field.
     */
    @Id
    public Long id;

    public String url;

    //json params
    public String params;

    //是否等待
    public boolean pending = false;

    //文件地址 没有为null
    public String path;

    public String data;

    //封面
    public String frontCoverData;

    //封面地址
    public String frontCoverPath;

    /**
     * The default of 1 applies only to beans built directly. Both factories overwrite it, and
     * getRequestBean sets it to 0.
     */
    public int fileType = 1;

    /**
     * 请求类型
     * {@link app.queue.RequestType}
     */
    public int requestType;

    public int taskType;

    public Long taskId;

    public long createTime;

    /**
     * 1 json请求 2 文件请求
     */
    public Long type;

    /**
     * The factories set 1 for file requests and 2 for JSON requests.
     */
    public Long status;

    /**
     * Delegates with empty strings for both cover fields and with the fileType taken from
     * MediaType.OverallImage.
     */
    public static RequestBean getImageRequestBean(String params, Long taskId, RequestType requestType, String path, String data) {
        return getMediaRequestBean(params, taskId, requestType, path, data, "", "", MediaType.OverallImage.getType());
    }

    public static RequestBean getMediaRequestBean(String params, Long taskId, RequestType requestType, String path, String data, String frontCoverData, String frontCoverPath, int fileType) {
        RequestBean requestBean = new RequestBean();
        requestBean.url = requestType.getPath();
        requestBean.requestType = requestType.getCode();
        requestBean.taskId = taskId;
        requestBean.params = params;
        requestBean.path = path;
        requestBean.data = data;
        requestBean.frontCoverData = frontCoverData;
        requestBean.frontCoverPath = frontCoverPath;
        requestBean.fileType = fileType;
        requestBean.type = 2L;
        requestBean.status = 1L;
        requestBean.pending = false;
        requestBean.taskType = requestType.getCategory();
        // Stamped with wall-clock milliseconds when the bean is built, not when it is stored.
        requestBean.createTime = System.currentTimeMillis();
        return requestBean;
    }

    public static RequestBean getRequestBean(String params, Long taskId, RequestType requestType) {
        RequestBean requestBean = new RequestBean();
        requestBean.url = requestType.getPath();
        requestBean.requestType = requestType.getCode();
        requestBean.taskId = taskId;
        requestBean.params = params;
        // Blank strings rather than nulls mean these four fields are written to the store as empty
        // values instead of being left out.
        requestBean.path = "";
        requestBean.data = "";
        requestBean.frontCoverData = "";
        requestBean.frontCoverPath = "";
        requestBean.fileType = 0;
        requestBean.type = 1L;
        requestBean.status = 2L;
        requestBean.pending = false;
        requestBean.taskType = requestType.getCategory();
        requestBean.createTime = System.currentTimeMillis();
        return requestBean;
    }
}
