/*
 * Describes one space within a vessel's hatch, linked to both by vessel and hatch ids, with tier
 * count, pair and direction kept as boxed integers. Field initialisers give placeholder defaults
 * that survive only when the no-arg constructor is used.
 */
package com.mj.app.galrotor.common.bean.basic;

public class VesselSpace {
    //船舶舱位信息
    public Long spaceId = (long) -1;
    /**
     * The -1 ids act as unset markers for objects built by the no-arg constructor; the full
     * constructor overwrites them, even with null.
     */
    public Long vesselId = (long) -1;
    public String hatchName = "";
    public Long hatchId = (long) -1;
    /**
     * Default label used when no space name is supplied; tierQty, pair and direction have no
     * initialiser and start null.
     */
    public String spaceName = "整体照片";
    public Integer tierQty;
    public Integer pair;
    public Integer direction;

    /**
     * Argument order differs from field order: spaceName comes last, after direction, so call
     * sites must follow this signature rather than the field list.
     */
    public VesselSpace(Long spaceId, Long vesselId, String hatchName, Long hatchId, Integer tierQty, Integer pair, Integer direction, String spaceName) {
        this.spaceId = spaceId;
        this.vesselId = vesselId;
        this.hatchName = hatchName;
        this.hatchId = hatchId;
        this.tierQty = tierQty;
        this.pair = pair;
        this.direction = direction;
        this.spaceName = spaceName;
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
     * Keeps the field initialiser defaults, unlike the full constructor, which replaces all of
     * them.
     */
    public VesselSpace() {
    }
}
