/*
 * Lays out the last child at the left padding edge, over the first child, which sits against the
 * right padding. A ViewDragHelper slides the front view between two positions: closed at the left
 * padding, and open at that position minus the back view's width. The open flag holds the target
 * position and state holds the reported phase. Both change in move, in onViewReleased and on the
 * helper's drag state changes, and the listener hears only real changes. Before the first layout,
 * open and close only set the flags, and onLayout then places the front view where open says.
 */
package com.mj.app.galrotor.common.view.viewutils.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row whose front view (the last child) slides left to reveal the view behind it (the
 * first child, laid out at the right edge). A drag past half the hidden width, or a fling, opens
 * it; otherwise it springs back. States: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
public class SwipeRevealLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int state = STATE_CLOSE;
    private boolean open;
    private boolean lockDrag;
    /**
     * laidOut turns true on the first onLayout and stays true; every layout clears pendingLayout.
     */
    private boolean laidOut;
    private boolean pendingLayout;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1 keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isOpened() {
        return open;
    }

    /** True when an open or close was asked for before the row was laid out. */
    public boolean needsLayout() {
        return pendingLayout;
    }

    /** Stops a running slide and puts the front view where the current state says. */
    public void refreshState() {
        // abort ends any running settle so that it cannot overwrite the offset set below. Before
        // the first layout nothing more happens, and onLayout places the front view later.
        dragHelper.abort();
        if (laidOut && mainView != null) {
            offsetMain(targetLeft(open));
            setState(open ? STATE_OPEN : STATE_CLOSE);
        }
    }

    public void open(boolean animate) {
        move(true, animate);
    }

    public void close(boolean animate) {
        move(false, animate);
    }

    private void move(boolean toOpen, boolean animate) {
        // Set first, so a later layout or refreshState uses the new target even when nothing can
        // move yet.
        open = toOpen;
        if (!laidOut || mainView == null) {
            pendingLayout = true;
            setState(toOpen ? STATE_OPEN : STATE_CLOSE);
            return;
        }
        int left = targetLeft(toOpen);
        if (animate) {
            setState(toOpen ? STATE_OPENING : STATE_CLOSING);
            // smoothSlideViewTo returns false when the view already sits at the target, so the
            // state goes straight to the end state. Otherwise computeScroll drives the slide and
            // onViewDragStateChanged reports when it ends.
            if (dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                setState(toOpen ? STATE_OPEN : STATE_CLOSE);
            }
        } else {
            dragHelper.abort();
            offsetMain(left);
            setState(toOpen ? STATE_OPEN : STATE_CLOSE);
        }
    }

    private int targetLeft(boolean opened) {
        // With padding 0 and a back view 120 px wide, open is -120 and closed is 0.
        return getPaddingLeft() - (opened ? secondaryWidth() : 0);
    }

    private int secondaryWidth() {
        return secondaryView == null ? 0 : secondaryView.getWidth();
    }

    private void offsetMain(int left) {
        // Shifts by the difference so the view ends at left without a new layout pass.
        mainView.offsetLeftAndRight(left - mainView.getLeft());
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        int count = getChildCount();
        // The front view is the last child because it draws on top. With a single child there is
        // no back view, and the drag range is 0.
        mainView = count > 0 ? getChildAt(count - 1) : null;
        secondaryView = count > 1 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row is as wide and as tall as its largest child, plus padding.
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Re-reads the children on each layout, so views added in code after inflation also take
        // part.
        findChildren();
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right,
                    top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            int left = targetLeft(open);
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
        laidOut = true;
        pendingLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked or without children, touches get the normal ViewGroup handling and no swipe
        // can start.
        if (lockDrag || mainView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consumes every event while unlocked, so the helper sees the whole gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames while the helper settles; when settling ends, the helper's drag
        // state returns to idle.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !lockDrag && child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Clamps between the open and closed positions: with a 120 px back view, a drag to
            // -200 stops at -120 and a drag to 30 stops at 0.
            return Math.max(targetLeft(true), Math.min(left, targetLeft(false)));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper capture horizontal drags; with no back view the
            // range is 0.
            return secondaryWidth();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int travel = getPaddingLeft() - releasedChild.getLeft();
            // Any leftward fling opens and any rightward fling closes. Without velocity the row
            // opens only past half: with a 120 px back view, a travel of 61 opens and 60 closes,
            // since the integer half is 60.
            boolean toOpen = xvel < 0 || (xvel == 0 && travel > secondaryWidth() / 2);
            // Changed before settling, so the idle callback reports OPEN or CLOSE from the new
            // value.
            open = toOpen;
            setState(toOpen ? STATE_OPENING : STATE_CLOSING);
            dragHelper.settleCapturedViewAt(targetLeft(toOpen),
                    releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                // Reaching idle after a drag or a settle reports the end state taken from open.
                setState(open ? STATE_OPEN : STATE_CLOSE);
            }
        }
    }
}
