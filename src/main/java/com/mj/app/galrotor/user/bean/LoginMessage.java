/*
 * Carries a login action and code. Each setter returns this, so calls chain as new
 * LoginMessage().setAction(a).setCode(c).
 */
package com.mj.app.galrotor.user.bean;

public class LoginMessage {
    public String action;
    public String code;

    public LoginMessage setAction(String action) {
        this.action = action;
        return this;
    }

    public LoginMessage setCode(String code) {
        this.code = code;
        return this;
    }

}
