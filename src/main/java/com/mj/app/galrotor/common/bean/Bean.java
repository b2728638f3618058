/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.mj.app.galrotor.common.bean;

public class Bean {

    public Bean() {
    }

}
