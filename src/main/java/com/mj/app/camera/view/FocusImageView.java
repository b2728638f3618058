package com.mj.app.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The camera's focus indicator: {@link #startFocus(Point)} shows the frame centred on the touched
 * point, white and shrinking in; {@link #onFocusSuccess()} turns it green and
 * {@link #onFocusFailed()} red, and either hides it a moment later. Without a result it hides
 * after 3 s, when the camera drops the focus lock.
 */
public class FocusImageView extends ImageView {
    private static final long HIDE_AFTER_RESULT = 800;
    private static final long HIDE_WITHOUT_RESULT = 3000;

    private final Runnable hide = () -> setVisibility(View.GONE);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** Shows the indicator centred on {@code point} (coordinates in the parent). */
    public void startFocus(Point point) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : getWidth();
        int height = params != null && params.height > 0 ? params.height : getHeight();
        setX(point.x - width / 2f);
        setY(point.y - height / 2f);
        setColorFilter(Color.WHITE);
        setVisibility(View.VISIBLE);
        animate().cancel();
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        removeCallbacks(hide);
        postDelayed(hide, HIDE_WITHOUT_RESULT);
    }

    public void onFocusSuccess() {
        showResult(Color.GREEN);
    }

    public void onFocusFailed() {
        showResult(Color.RED);
    }

    private void showResult(int color) {
        setColorFilter(color);
        removeCallbacks(hide);
        postDelayed(hide, HIDE_AFTER_RESULT);
    }
}
