/*
 * A FrameLayout holding an ImageView that fills it, with an optional progress view centred on top.
 * Zoom and pan are the ImageView's own scaleX/scaleY and translation, so getScale simply reads
 * scaleX. One touch listener feeds every event to a scale detector and a gesture detector. All
 * scale changes pass through zoomTo, which clamps them to [minScale, maxScale], and panning is
 * clamped by bound.
 */
package com.mj.app.ui.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import lib.widget.image.viewer.core.view.ProgressView;

/**
 * One page of the ImageViewer: the picture, zoomable by pinching and by a double tap (when the
 * viewer allows it) and movable while zoomed, with a progress view until the picture has loaded.
 * A single tap and a long press reach the picture's click and long-click listeners.
 */
public class ImageDrawee extends FrameLayout {
    /**
     * Holds all zoom state in its scale and translation properties. No separate field tracks it.
     */
    private final ImageView imageView;
    /**
     * Stays null until setProgressUI is called.
     */
    private View progress;
    /**
     * The default range is 1 to 3. A double tap zooms to at most 2.
     */
    private float maxScale = 3f;
    private float minScale = 1f;

    @SuppressLint("ClickableViewAccessibility")
    public ImageDrawee(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Each pinch frame multiplies the current scale by that frame's factor. For example, 1.5 ×
        // 1.2 gives 1.8, which zoomTo then clamps.
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomTo(getScale() * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a tap is known not to be the start of a double tap, and forwards
                // it to the ImageView's click listener.
                return imageView.performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                imageView.performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // If no ImageViewer is found above this view, the double tap still zooms.
                ImageViewer viewer = findViewer();
                if (viewer != null && !viewer.doubleClickEnabled) {
                    return false;
                }
                // Toggles the zoom. For example, at scale 1 it zooms to min(2, 3) = 2, and at any
                // scale above minScale it returns to minScale.
                zoomTo(getScale() > minScale ? minScale : Math.min(2f, maxScale));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 or below nothing pans, and the scroll is left unconsumed.
                if (getScale() <= 1f) {
                    return false;
                }
                // distanceX is the previous position minus the current one, so subtracting it
                // moves the picture with the finger.
                imageView.setTranslationX(bound(imageView.getTranslationX() - distanceX, getWidth()));
                imageView.setTranslationY(bound(imageView.getTranslationY() - distanceY, getHeight()));
                return true;
            }
        });
        // Both detectors see every event. Returning true keeps the move and up events coming to
        // this listener.
        imageView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            // While zoomed the pager and the viewer must leave the gesture to the picture.
            ViewParent parent = getParent();
            if (parent != null) {
                // Interception is also blocked while more than one finger is down, so a pinch
                // starting at scale 1 is not taken by the parent.
                parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
            }
            return true;
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getScale() {
        return imageView.getScaleX();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Removes any earlier progress view first, so repeated calls leave only one.
     */
    public void setProgressUI(ProgressView progressView) {
        if (progress != null) {
            removeView(progress);
        }
        progress = progressView.createView(getContext());
        addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The progress view stays attached and is only set to GONE.
     */
    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(GONE);
        }
    }

    /** Sets a loaded Drawable or Bitmap; other results were already put on the ImageView by the loader. */
    public void setImage(Object image) {
        if (image instanceof Drawable) {
            imageView.setImageDrawable((Drawable) image);
        } else if (image instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) image);
        }
    }

    private void zoomTo(float scale) {
        // For example, a request for 4 with maxScale 3 gives 3.
        float s = Math.max(minScale, Math.min(maxScale, scale));
        imageView.setScaleX(s);
        imageView.setScaleY(s);
        // At scale 1 or below, the translation is reset so the picture re-centres.
        if (s <= 1f) {
            imageView.setTranslationX(0);
            imageView.setTranslationY(0);
        }
    }

    /** Keeps a zoomed picture's edge from moving past the page's edge. */
    private float bound(float translation, int size) {
        // Scaling pivots on the centre, so the picture extends size × (scale − 1) / 2 past each
        // edge. For example, width 1000 at scale 2 gives a limit of 500.
        float limit = size * (getScale() - 1f) / 2f;
        return Math.max(-limit, Math.min(limit, translation));
    }

    /**
     * Walks up the parents to the nearest ImageViewer. It returns null if there is none.
     */
    private ImageViewer findViewer() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ImageViewer)) {
            parent = parent.getParent();
        }
        return (ImageViewer) parent;
    }
}
