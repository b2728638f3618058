/*
 * Supplies an image viewer page's loading view: a new ProgressBar built from the given context on
 * every call.
 */
package lib.widget.image.viewer.core.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/** A plain spinning progress bar. */
public class DefaultProgressView implements ProgressView {
    @Override
    public View createView(Context context) {
        return new ProgressBar(context);
    }
}
