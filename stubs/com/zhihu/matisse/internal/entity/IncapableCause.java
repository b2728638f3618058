/*
 * Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity), which is not served here: why a
 * filter refuses an item, and whether the refusal is told (TOAST) or silent (NONE).
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int NONE = 0x01;

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
