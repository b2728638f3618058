/*
 * Draws a grey ring, a rounded primary-colour arc over it, and the percentage as text centred
 * inside. setProgress stores the two counts and asks for a redraw; onDraw derives the percentage
 * on each pass through percent(), which clamps it to 0..100. Without an exact size from the parent
 * it measures itself 48dp square. The ring always sits in the largest centred square that fits the
 * view.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mj.app.galrotor.R;

/**
 * Ring that shows how much of a task or pack list is done: the arc covers finished / total and
 * the percentage is written in the middle. Used in the task and pack list rows.
 */
public class CircleProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int finished;
    private int total;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width shared by both ring paints; onDraw insets the ring by half of it so the
        // stroke stays inside the view.
        float stroke = dp(4);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(12));
        textPaint.setColor(Color.DKGRAY);
    }

    /** Shows finished of total; a null or non-positive total shows 0%. */
    public void setProgress(Integer finished, Integer total) {
        // Null counts become 0, so a null finished shows 0%, and a null total is caught by
        // percent().
        this.finished = finished == null ? 0 : finished;
        this.total = total == null ? 0 : total;
        invalidate();
    }

    private int percent() {
        if (total <= 0) return 0;
        // Multiplies in long so that large counts cannot overflow before the division. The result
        // is truncated and clamped: 7 of 9 gives 700/9 = 77, 12 of 10 gives 100, and a negative
        // finished gives 0.
        return (int) Math.max(0, Math.min(100, finished * 100L / total));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(48);
        // resolveSize takes 48dp when the parent leaves the size open, caps it at an AT_MOST
        // limit, and obeys an EXACTLY spec.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2 + half;
        float top = (getHeight() - side) / 2 + half;
        // Example: a 100×60 px view with a 4 px stroke gives side 60, left 22 and top 2, so the
        // bounds run from 22 to 78 across and from 2 to 58 down.
        bounds.set(left, top, left + side - 2 * half, top + side - 2 * half);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; 25% gives 90 degrees.
        canvas.drawArc(bounds, -90, 360f * percent() / 100, false, arcPaint);
        // ascent is negative, so this lowers the baseline by half the text height and centres the
        // digits vertically.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(percent() + "%", bounds.centerX(), y, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
