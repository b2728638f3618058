package lib.widget.image.viewer.core.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import lib.widget.image.viewer.core.ImageItem;
import lib.widget.image.viewer.core.ZoomAnimator;

/**
 * Swipe-to-close of the image viewer: the image follows the finger vertically and shrinks a
 * little while the viewer's background fades. On release past a sixth of the height the image
 * slides out and the swipe ends as {@link #EXIT_UP} or {@link #EXIT_DOWN}; otherwise it slides
 * back ({@link #RESTORE}). Swipe setting 2 only closes downwards.
 */
public class SwipeHelper {

    public static final int RESTORE = 2;
    public static final int EXIT_UP = 3;
    public static final int EXIT_DOWN = 4;

    private static final int DOWN_ONLY = 2;
    private static final long DURATION = 200;

    private final int height;
    private int setting = DOWN_ONLY;
    private int swipeDirection = RESTORE;
    private Drawable background;
    private ValueAnimator animator;

    /** The viewer's size; only the height sets how far a swipe must go. */
    public SwipeHelper(int width, int height) {
        this.height = height;
    }

    public void onSwipeStart(int setting, Drawable background) {
        this.setting = setting;
        this.background = background;
        swipeDirection = RESTORE;
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Moves the image by the step from (lastX, lastY) to the event's point. */
    public void onSwipeMove(float lastX, float lastY, MotionEvent event, View image) {
        image.setTranslationX(image.getTranslationX() + event.getX() - lastX);
        image.setTranslationY(image.getTranslationY() + event.getY() - lastY);
        apply(image, Math.abs(image.getTranslationY()) / Math.max(height, 1));
    }

    public void onSwipeEnd(final View image, ImageItem item, final ZoomAnimator.AnimationCallback callback) {
        float dy = image.getTranslationY();
        boolean far = Math.abs(dy) > height / 6f;
        if (far && dy > 0) {
            swipeDirection = EXIT_DOWN;
        } else if (far && setting != DOWN_ONLY) {
            swipeDirection = EXIT_UP;
        } else {
            swipeDirection = RESTORE;
        }
        final boolean exit = swipeDirection != RESTORE;
        final float fromX = image.getTranslationX();
        final float fromY = dy;
        final float toY = exit ? (dy > 0 ? height : -height) : 0;
        final float toX = exit ? fromX : 0;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            image.setTranslationX(fromX + (toX - fromX) * f);
            image.setTranslationY(fromY + (toY - fromY) * f);
            apply(image, Math.abs(image.getTranslationY()) / Math.max(height, 1));
            callback.onUpdate(f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (exit) {
                    image.setTranslationX(0);
                    image.setTranslationY(0);
                    image.setScaleX(1);
                    image.setScaleY(1);
                }
                callback.onEnd();
            }
        });
        animator.start();
    }

    /** The outcome of the last swipe: RESTORE, EXIT_UP or EXIT_DOWN. */
    public int getSwipeDirection() {
        return swipeDirection;
    }

    public void release() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        if (background != null) {
            background.setAlpha(255);
            background = null;
        }
    }

    /** Shrinks the image to at most 70 % and fades the background as the image travels. */
    private void apply(View image, float progress) {
        float p = Math.min(1f, progress);
        float scale = 1f - 0.3f * p;
        image.setScaleX(scale);
        image.setScaleY(scale);
        if (background != null) {
            background.setAlpha((int) (255 * (1f - p)));
        }
    }
}
