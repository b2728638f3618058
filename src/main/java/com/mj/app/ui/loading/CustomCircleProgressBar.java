package com.mj.app.ui.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring progress bar, as drawn around the camera's shutter button while a video records: a faint
 * full ring with an arc from the top, clockwise, covering progress / max.
 * {@link #setProgress(float)} moves the arc with a short animation, {@link #setProgressNoAnim(float)}
 * sets it at once.
 */
public class CustomCircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maxProgress = 100;
    private float progress;
    private ValueAnimator animator;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#4CAF50"));
    }

    /** The progress value that fills the whole ring; values of 0 or less are ignored. */
    public void setMaxProgress(float max) {
        if (max <= 0) return;
        maxProgress = max;
        invalidate();
    }

    /** Moves the arc to {@code value} over 200 ms. */
    public void setProgress(float value) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, clamp(value));
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Sets the arc to {@code value} at once. */
    public void setProgressNoAnim(float value) {
        if (animator != null) animator.cancel();
        progress = clamp(value);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(maxProgress, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2 + half;
        float top = (getHeight() - side) / 2 + half;
        bounds.set(left, top, left + side - 2 * half, top + side - 2 * half);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        canvas.drawArc(bounds, -90, 360f * progress / maxProgress, false, arcPaint);
    }
}
