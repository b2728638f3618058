/*
 * Holds one area record in seven public, mutable fields with matching getters and setters. Nothing
 * is validated, so any field may be null.
 */
package com.mj.app.galrotor.common.bean.basic;

public class Area {
    public Long areaId, portId, terminalId;
    public String terminalName, name, region, number;

    public Area(Long areaId, Long portId, Long terminalId, String terminalName, String name, String region, String number) {
        this.areaId = areaId;
        this.portId = portId;
        this.terminalId = terminalId;
        this.terminalName = terminalName;
        this.name = name;
        this.region = region;
        this.number = number;
    }

    public Long getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Long getPortId() {
        return portId;
    }

    public String getRegion() {
        return region;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    /**
     * This overload takes a primitive, so setAreaId(5) or setAreaId(5L) binds here and the value
     * is boxed on assignment. A Long variable or a null argument binds to the Long overload
     * further down instead.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    /**
     * Leaves every field null, for callers that fill the record through the setters.
     */
    public Area() {

    }
}
