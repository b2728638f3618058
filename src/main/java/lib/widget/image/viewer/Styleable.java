/*
 * Holds the ImageViewer attribute array and the index of each attribute in it. Code can then read
 * a TypedArray obtained with STYLEABLE by these constants instead of naming the R fields.
 */
package lib.widget.image.viewer;

import com.mj.app.galrotor.R;

/**
 * The XML attributes of com.mj.app.ui.imageview.ImageViewer (declare-styleable ImageViewer in
 * res/values/attrs.xml) and their indices, as ImageViewer.initAttributes reads them.
 */
public final class Styleable {
    /**
     * Pass this to obtainStyledAttributes; the indices below are valid only in an array obtained
     * with it.
     */
    public static final int[] STYLEABLE = R.styleable.ImageViewer;
    public static final int ANIMATE_ON_ENTER = R.styleable.ImageViewer_ivAnimateOnEnter;
    public static final int ANIMATE_ON_EXIT = R.styleable.ImageViewer_ivAnimateOnExit;
    public static final int DURATION = R.styleable.ImageViewer_ivDuration;
    public static final int SHOW_INDICATOR = R.styleable.ImageViewer_ivShowIndicator;
    public static final int SWIPE_ENABLED = R.styleable.ImageViewer_ivSwipeEnabled;
    public static final int SWIPE_DIRECTION = R.styleable.ImageViewer_ivSwipeDirection;

    private Styleable() {
    }
}
