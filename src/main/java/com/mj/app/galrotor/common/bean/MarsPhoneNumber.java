package com.mj.app.galrotor.common.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A phone number kept on the device (imported contacts and numbers met in member search), stored
 * through MarsPhoneNumber_ and MarsPhoneNumberCursor. The id is assigned by the caller, from the
 * number itself.
 */
@Entity
public class MarsPhoneNumber {
    @Id(assignable = true)
    private Long id;
    private String countryCode;
    private String name;
    private String number;
    private int type;
    private Long dataTime;

    public MarsPhoneNumber() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getDataTime() {
        return dataTime;
    }

    public void setDataTime(Long dataTime) {
        this.dataTime = dataTime;
    }
}
