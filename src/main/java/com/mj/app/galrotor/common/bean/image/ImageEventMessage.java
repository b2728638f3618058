/*
 * A plain mutable holder for an image-related event: two ids, a path, a remark, an int type, and
 * two untyped Object payloads that readers must cast themselves.
 */
package com.mj.app.galrotor.common.bean.image;

public class ImageEventMessage {

    /**
     * Both ids start at -1, so -1 means the setter was never called or was given -1.
     */
    private long id = -1;
    private long imageId = -1;
    private String path;
    private String remark;
    private int type;
    private Object frontCover;
    private Object data;

    public Object getData() {
        return data;
    }

    public Object getFrontCover() {
        return frontCover;
    }

    public long getId() {
        return id;
    }

    public long getImageId() {
        return imageId;
    }

    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFrontCover(Object frontCover) {
        this.frontCover = frontCover;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
