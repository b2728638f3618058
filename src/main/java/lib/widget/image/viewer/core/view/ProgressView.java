package lib.widget.image.viewer.core.view;

import android.content.Context;
import android.view.View;

/** Makes the view a page of the image viewer shows while its picture loads. */
public interface ProgressView {
    View createView(Context context);
}
