/*
 * Runs one scale-and-fade animation on a target view and a background drawable. It is set up
 * through chained setters and then run with start(). setOpenData or setCloseData picks the item
 * and the direction. start derives the small end scale from the item's size against the viewer
 * size given to the constructor. It then moves the scale between that value and 1, and the alpha
 * between 0 and 1. The callback hears the start, each frame's fraction and the end.
 */
package lib.widget.image.viewer.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The image viewer's open and close animations: the picture grows from (or shrinks to) the size
 * its item reports relative to the viewer, or half the viewer when that is unknown, while it and
 * the viewer's background fade in (or out).
 */
public class ZoomAnimator {

    /** Progress of an animation, value running from 0 to 1. */
    public interface AnimationCallback {
        void onStart();

        void onUpdate(float value);

        void onEnd();
    }

    /**
     * The viewer's size in pixels is the denominator of the small scale; a value of 0 or less
     * falls back to half size.
     */
    private final int width;
    private final int height;
    private View target;
    private Drawable background;
    private long duration = 300L;
    private ImageItem item;
    /**
     * Set by the last setOpenData or setCloseData call: true grows and fades in, false shrinks and
     * fades out.
     */
    private boolean opening = true;
    private AnimationCallback callback;

    public ZoomAnimator(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ZoomAnimator setTargetView(View target) {
        this.target = target;
        return this;
    }

    public ZoomAnimator setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public ZoomAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ZoomAnimator setOpenData(ImageItem item) {
        this.item = item;
        this.opening = true;
        return this;
    }

    public ZoomAnimator setCloseData(ImageItem item) {
        this.item = item;
        this.opening = false;
        return this;
    }

    public ZoomAnimator setCallback(AnimationCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        final float small = smallScale();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            // shown runs from 0 to 1 when opening and from 1 to 0 when closing, and the scale
            // follows it. For example, small 0.4 at shown 0.5 gives 0.4 + 0.6 × 0.5 = 0.7.
            float shown = opening ? f : 1f - f;
            apply(small + (1f - small) * shown, shown);
            if (callback != null) {
                // The callback gets the raw fraction, which rises from 0 to 1 in both directions.
                callback.onUpdate(f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Puts the target in its starting state before the first frame: small and
                // transparent when opening, full size and opaque when closing.
                apply(opening ? small : 1f, opening ? 0f : 1f);
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The picture and background end in their resting state, so the next show starts
                // clean.
                apply(1f, 1f);
                // Any translation left on the target is cleared as well.
                if (target != null) {
                    target.setTranslationX(0);
                    target.setTranslationY(0);
                }
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        animator.start();
    }

    private float smallScale() {
        // An unknown item size or viewer size (0 or less) gives half size.
        if (item == null || item.getWidth() <= 0 || item.getHeight() <= 0 || width <= 0 || height <= 0) {
            return 0.5f;
        }
        // The smaller ratio wins, so the item's box fits. An item of 540x300 in a 1080x1920 viewer
        // gives min(0.5, 0.156) = 0.156, raised to the 0.2 floor.
        float scale = Math.min((float) item.getWidth() / width, (float) item.getHeight() / height);
        return Math.max(0.2f, Math.min(1f, scale));
    }

    private void apply(float scale, float alpha) {
        if (target != null) {
            target.setScaleX(scale);
            target.setScaleY(scale);
            target.setAlpha(alpha);
        }
        if (background != null) {
            // Drawable alpha runs from 0 to 255, so an alpha of 0.5 becomes 127 after truncation.
            background.setAlpha((int) (255 * alpha));
        }
    }
}
