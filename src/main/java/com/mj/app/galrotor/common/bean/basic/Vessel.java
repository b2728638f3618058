/*
 * Holds one vessel's registry details, dimensions, tonnage, attached file references and owning
 * company id as plain mutable data, together with a list of its VesselSpace entries. Every field
 * is public and boxed, so any value may be null, and each can be read or written directly as well
 * as through the getters and setters. The full constructor fills every scalar field, but hatchList
 * is only ever assigned from outside this class, through its public field.
 */
package com.mj.app.galrotor.common.bean.basic;

import java.util.List;

public class Vessel {
    //船舶基本信息
    public Long vesselId;
    /**
     * Identity and descriptive strings are stored without checks, so empty or null values pass
     * through unchanged.
     */
    public String vesselName;
    public String vesselOwner;
    public String vesselType;
    /**
     * hatchQty and spaceQty are stored on their own; nothing here keeps them equal to the size of
     * hatchList.
     */
    public Integer hatchQty;
    public Integer spaceQty;
    public String portOfRegistry;
    public String callSign;
    public String imo;
    public Integer buildYear;
    /**
     * The size and tonnage values carry no unit in code, so whatever unit the producer used is
     * kept as given.
     */
    public Double loa;
    public Double breadth;
    public Double depth;
    public Double dwt;
    public Double grossTonnage;
    public Double netTonnage;
    public Double draft;
    /**
     * These three hold file references as plain strings; no file is opened, read or checked here.
     */
    public String  vesselRulesFile;
    public String vesselStructureFile;
    public String vesselOtherFile;
    public String description;

    //船舶舱位信息
    public List<VesselSpace> hatchList;

    /**
     * Owning company's id; it is the last argument of the full constructor and has its own getter
     * and setter.
     */
    public Long companyId;
    /**
     * Leaves every field null, including hatchList, so callers fill the object through setters or
     * direct field writes.
     */
    public Vessel(){

    }

    /**
     * Arguments are positional and seven Double parameters sit side by side (loa through draft),
     * so a swapped pair still compiles; every call site must follow this exact order. hatchList is
     * not a parameter and stays null.
     */
    public Vessel(Long vesselId, String vesselName,
                  String vesselOwner, String vesselType,
                  Integer hatchQty, Integer spaceQty, String portOfRegistry,
                  String callSign, String imo, Integer buildYear,
                  Double loa, Double breadth, Double depth,
                  Double dwt, Double grossTonnage, Double netTonnage, Double draft,
                  String vesselRulesFile, String vesselStructureFile, String vesselOtherFile,
                  String description, Long companyId) {
        // Each argument is stored exactly as passed, with no range check, null check or
        // conversion.
        this.vesselId = vesselId;
        this.vesselName = vesselName;
        this.vesselOwner = vesselOwner;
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
        this.vesselOtherFile = vesselOtherFile;
        this.description = description;
        this.companyId = companyId;
    }

    /**
     * Getters return the fields as stored; the boxed numbers can be null, so unboxing them into
     * primitives can throw NullPointerException.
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

    /**
     * Setters overwrite one field each without validation; hatchList has no setter and must be
     * assigned through its public field.
     */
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

    public void setGrossTonnage(Double grossTonnage) {
        this.grossTonnage = grossTonnage;
    }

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

    /**
     * The type is a free string; no fixed set of allowed values is enforced here.
     */
    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }
}
