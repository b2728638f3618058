package lib.widget.image.viewer.core.listener;

/**
 * The swipe-to-close gesture of the image viewer: 1 started, 2 moving, 3/4/5 sliding back, 6/7/8
 * sliding out.
 */
public interface AnimStateListener {
    void onAnimStateChanged(int state);
}
