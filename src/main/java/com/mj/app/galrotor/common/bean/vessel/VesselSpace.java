/*
 * Holds one space within a vessel's hatch, tied to its vessel and hatch by vesselId and hatchId,
 * with a tier count, a pair number and a direction. Ids default to -1, and hatchName and spaceName
 * default to the same placeholder string. getSpaceMultiName reports the combined name when one is
 * set and otherwise falls back to spaceName.
 */
package com.mj.app.galrotor.common.bean.vessel;

public class VesselSpace {
    //舱位id
    private Long spaceId = -1l;
    //所属船舶id
    private Long vesselId = -1l;
    //舱口名称
    private String hatchName = "无";
    //舱口id
    private Long hatchId = -1l;
    //舱位名称
    private String spaceName = "无";
    //舱位并排名称
    private String spaceMultiName = "";
    //舱内层数
    private Integer tierQty;
    //舱位并排编号
    private Integer pair;
    //舱位方向
    private Integer direction;

    /**
     * Stores each argument unchecked, so nulls replace the defaults. spaceName and spaceMultiName
     * come last, after direction.
     */
    public VesselSpace(Long spaceId, Long vesselId, String hatchName, Long hatchId, Integer tierQty, Integer pair, Integer direction,String spaceName, String spaceMultiName) {
        this.spaceId = spaceId;
        this.vesselId = vesselId;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.tierQty = tierQty;
        this.pair = pair;
        this.direction = direction;
        this.spaceName = spaceName;
        this.spaceMultiName = spaceMultiName;
    }

    public Integer getDirection() {
        return direction;
    }

    public Long getHatchId() {
        return hatchId;
    }

    public String getHatchName() {
        return hatchName;
    }

    public Integer getPair() {
        return pair;
    }

    public Long getSpaceId() {
        return spaceId;
    }

    /**
     * Does not simply return the field: a null or empty value falls back to spaceName. With
     * spaceMultiName "" and spaceName "A1" it returns "A1", and with "A1/A2" set it returns
     * "A1/A2". If both are null it returns null.
     */
    public String getSpaceMultiName() {
        if (null == spaceMultiName || spaceMultiName.isEmpty()) {
            return spaceName;
        } else {
            return spaceMultiName;
        }
    }

    public String getSpaceName() {
        return spaceName;
    }

    public Integer getTierQty() {
        return tierQty;
    }

    public Long getVesselId() {
        return vesselId;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setHatchId(Long hatchId) {
        this.hatchId = hatchId;
    }

    public void setHatchName(String hatchName) {
        this.hatchName = hatchName;
    }

    public void setPair(Integer pair) {
        this.pair = pair;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceMultiName(String spaceMultiName) {
        this.spaceMultiName = spaceMultiName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setTierQty(Integer tierQty) {
        this.tierQty = tierQty;
    }

    public void setVesselId(Long vesselId) {
        this.vesselId = vesselId;
    }

    /**
     * Reassigns the field initializer defaults. tierQty, pair and direction are left null, so
     * their getters return null.
     */
    public VesselSpace() {
        spaceId = -1l;
        vesselId = -1l;
        hatchName = "无";
        hatchId = -1l;
        spaceName = "无";
        spaceMultiName = "";
    }
}
