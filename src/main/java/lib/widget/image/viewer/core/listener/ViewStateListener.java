package lib.widget.image.viewer.core.listener;

/**
 * The image viewer's state: 0 idle, 1/2 opening, 3 browsing, 4/5 closing.
 */
public interface ViewStateListener {
    void onViewStateChanged(int state);
}
