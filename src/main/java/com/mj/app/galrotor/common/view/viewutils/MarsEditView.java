/*
 * An AppCompatEditText carrying a public ValueCallback<Boolean> slot that setOnKeyDownListen
 * replaces; key presses reach the superclass unchanged.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.report.task.listener.ValueCallback;

public class MarsEditView extends AppCompatEditText {
    public ValueCallback<Boolean> onKeyDownListener;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Replaces any earlier listener rather than adding to it; passing null clears the slot.
     */
    public void setOnKeyDownListen(ValueCallback<Boolean> onKeyDownListener) {
        this.onKeyDownListener = onKeyDownListener;
    }

    public MarsEditView(Context context) {
        super(context);
    }

    public MarsEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarsEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
