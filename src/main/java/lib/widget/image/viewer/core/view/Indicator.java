package lib.widget.image.viewer.core.view;

import android.view.ViewGroup;

/** Shows which page of how many the image viewer is on. */
public interface Indicator {
    void show(ViewGroup parent, int position, int total);

    void update(int position, int total);

    void hide();
}
