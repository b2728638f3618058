package com.mj.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the floating view library's FloatingMagnetView (not served here): a view that floats
 * over a screen. The user drags it; let go, it moves to the nearer side edge of its parent. A tap
 * without dragging is a click (its OnClickListener).
 */
public class FloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) < touchSlop) return true;
                dragging = true;
                setX(startX + dx);
                View parent = (View) getParent();
                float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - getHeight();
                setY(Math.max(0f, Math.min(startY + dy, maxY)));
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) moveToEdge();
                else performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) moveToEdge();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the view to the left or right edge of its parent, whichever its centre is nearer to. */
    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        animate().x(left ? 0f : parent.getWidth() - getWidth()).setDuration(200).start();
    }
}
