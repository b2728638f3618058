/*
 * A ViewPager whose paging by touch stays off until swipeEnabled is true; while it is false, both
 * touch hooks return false, so the pager neither intercepts nor consumes gestures, and they pass
 * on to children or parents.
 */
package com.mj.app.galrotor.common.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MarsViewPager extends ViewPager {
    /**
     * Read on every touch event, so a change takes effect from the next one; starts false.
     */
    public boolean swipeEnabled = false;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!swipeEnabled){
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!swipeEnabled){
            return false;
        }

        return super.onTouchEvent(ev);
    }

    public MarsViewPager(@NonNull Context context) {
        super(context);
    }

    public MarsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }
}
