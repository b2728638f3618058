/*
 * Holds one vessel's record: identity details such as name, owner, call sign and IMO number, hull
 * dimensions and tonnages, references to its history, structure and other files, the owning
 * company id, an edit flag, and a public hatchList of VesselSpace entries. Both constructors set
 * fields directly. The no-arg one keeps the defaults of 1 for vesselTypeEnum, hatchQty and
 * spaceQty and -1 for vesselId. The full constructor replaces every field except hatchList with
 * its arguments, nulls included. Neither constructor assigns hatchList, so it starts as null.
 */
package com.mj.app.galrotor.common.bean.vessel;

import java.util.List;

public class Vessel {
    //船舶名称
    private String vesselName;
    //船东
    private String vesselOwner;
    //船舶类型-class或feeder
    private Integer vesselTypeEnum = 1;
    //船型
    private String vesselType;
    //舱口数量
    private Integer hatchQty = 1;
    //总舱位数
    private Integer spaceQty = 1;
    //船籍港
    private String portOfRegistry;
    //呼号
    private String callSign;
    //IMO
    private String imo;
    //建造年份
    private Integer buildYear;
    //总长
    private Double loa;
    //型宽
    private Double breadth;
    //型深
    private Double depth;
    //载重吨DWT
    private Double dwt;
    //毛吨
    private Double grossTonnage;
    //净吨
    private Double netTonnage;
    //吃水
    private Double draft;
    //船舶历史资料文件，图片
    private String vesselRulesFile;
    //船舶结构图文件
    private String vesselStructureFile;
    //为0时可修改
    private Integer editFlag;
    //其他
    private String vesselOtherFile;
    //描述
    private String description;
    //主键id
    private Long vesselId = -1l;
    //公司id
    private Long companyId;

    /**
     * editFlag is unboxed for the comparison. A null editFlag, as after the no-arg constructor,
     * gives false. Only 0 allows editing.
     */
    public boolean canEditVessel() {
        // The null test must stay ahead of the comparison. Unboxing a null Integer throws
        // NullPointerException, and && skips the second operand when the first is false.
        return editFlag != null && editFlag == 0;
    }

    /**
     * Like the other Double and Integer getters, this returns null when the field was never given
     * a value, so unboxing the result into a double throws NullPointerException.
     */
    public Double getBreadth() {
        return breadth;
    }

    public Integer getBuildYear() {
        return buildYear;
    }

    public String getCallSign() {
        return callSign;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public Double getDepth() {
        return depth;
    }

    public String getDescription() {
        return description;
    }

    public Double getDraft() {
        return draft;
    }

    public Double getDwt() {
        return dwt;
    }

    /**
     * Returns the raw flag, null included; canEditVessel gives the yes/no answer, where only 0
     * counts as editable.
     */
    public Integer getEditFlag() {
        return editFlag;
    }

    public Double getGrossTonnage() {
        return grossTonnage;
    }

    public Integer getHatchQty() {
        return hatchQty;
    }

    public String getImo() {
        return imo;
    }

    public Double getLoa() {
        return loa;
    }

    public Double getNetTonnage() {
        return netTonnage;
    }

    public String getPortOfRegistry() {
        return portOfRegistry;
    }

    public Integer getSpaceQty() {
        return spaceQty;
    }

    /**
     * Holds -1 after the no-arg constructor, but can be null after the full constructor if null is
     * passed.
     */
    public Long getVesselId() {
        return vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getVesselOtherFile() {
        return vesselOtherFile;
    }

    public String getVesselOwner() {
        return vesselOwner;
    }

    public String getVesselRulesFile() {
        return vesselRulesFile;
    }

    public String getVesselStructureFile() {
        return vesselStructureFile;
    }

    public String getVesselType() {
        return vesselType;
    }

    public Integer getVesselTypeEnum() {
        return vesselTypeEnum;
    }

    public void setBreadth(Double breadth) {
        this.breadth = breadth;
    }

    public void setBuildYear(Integer buildYear) {
        this.buildYear = buildYear;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setDepth(Double depth) {
        this.depth = depth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDraft(Double draft) {
        this.draft = draft;
    }

    public void setDwt(Double dwt) {
        this.dwt = dwt;
    }

    /**
     * Only 0 makes canEditVessel return true; any other value, or null, blocks editing.
     */
    public void setEditFlag(Integer editFlag) {
        this.editFlag = editFlag;
    }

    public void setGrossTonnage(Double grossTonnage) {
        this.grossTonnage = grossTonnage;
    }

    /**
     * No check is made here: null or 0 is stored as given, replacing the default of 1.
     */
    public void setHatchQty(Integer hatchQty) {
        this.hatchQty = hatchQty;
    }

    public void setImo(String imo) {
        this.imo = imo;
    }

    public void setLoa(Double loa) {
        this.loa = loa;
    }

    public void setNetTonnage(Double netTonnage) {
        this.netTonnage = netTonnage;
    }

    public void setPortOfRegistry(String portOfRegistry) {
        this.portOfRegistry = portOfRegistry;
    }

    public void setSpaceQty(Integer spaceQty) {
        this.spaceQty = spaceQty;
    }

    public void setVesselId(Long vesselId) {
        this.vesselId = vesselId;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public void setVesselOtherFile(String vesselOtherFile) {
        this.vesselOtherFile = vesselOtherFile;
    }

    public void setVesselOwner(String vesselOwner) {
        this.vesselOwner = vesselOwner;
    }

    public void setVesselRulesFile(String vesselRulesFile) {
        this.vesselRulesFile = vesselRulesFile;
    }

    public void setVesselStructureFile(String vesselStructureFile) {
        this.vesselStructureFile = vesselStructureFile;
    }

    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    public void setVesselTypeEnum(Integer vesselTypeEnum) {
        this.vesselTypeEnum = vesselTypeEnum;
    }

    //一艘船舶有多个舱口
    public List<VesselSpace> hatchList;

    /**
     * Reassigns the same values the field initializers already set, so it has the same effect as
     * they do. editFlag stays null, so canEditVessel returns false, and hatchList stays null.
     */
    public Vessel() {
        vesselTypeEnum = 1;
        hatchQty = 1;
        spaceQty = 1;
    }

    /**
     * Parameters run from vesselId first to companyId last, not in field declaration order, so
     * arguments must be matched by name. Each argument is stored as is: passing null for hatchQty
     * leaves getHatchQty returning null instead of 1, and an editFlag of 0 makes canEditVessel
     * true.
     */
    public Vessel(Long vesselId, String vesselName, String vesselOwner, Integer vesselTypeEnum, String vesselType, Integer hatchQty, Integer spaceQty, String portOfRegistry, String callSign, String imo, Integer buildYear, Double loa, Double breadth, Double depth, Double dwt, Double grossTonnage, Double netTonnage, Double draft, String vesselRulesFile, String vesselStructureFile, Integer editFlag, String vesselOtherFile, String description, Long companyId) {
        this.vesselId = vesselId;
        this.vesselName = vesselName;
        this.vesselOwner = vesselOwner;
        this.vesselTypeEnum = vesselTypeEnum;
        this.vesselType = vesselType;
        this.hatchQty = hatchQty;
        this.spaceQty = spaceQty;
        this.portOfRegistry = portOfRegistry;
        this.callSign = callSign;
        this.imo = imo;
        this.buildYear = buildYear;
        this.loa = loa;
        this.breadth = breadth;
        this.depth = depth;
        this.dwt = dwt;
        this.grossTonnage = grossTonnage;
        this.netTonnage = netTonnage;
        this.draft = draft;
        this.vesselRulesFile = vesselRulesFile;
        this.vesselStructureFile = vesselStructureFile;
        this.editFlag = editFlag;
        this.vesselOtherFile = vesselOtherFile;
        this.description = description;
        this.companyId = companyId;
    }
}
