package lib.widget.image.viewer.core;

import android.widget.ImageView;

/**
 * Loads one picture of the image viewer into the page's ImageView. The app's subclasses load with
 * Glide in {@link #display} and report through the callback; the viewer calls {@link #load}.
 */
public abstract class ImageLoader {

    /** What a load reports back to the viewer's page. */
    public interface LoadCallback {
        void onCacheHit(Object image);

        void onLoaded(Object image);

        /** The picture is (being) set on the ImageView. */
        default void onSuccess(Object image) {
            onLoaded(image);
        }

        /** The load ended without a picture; the page stops waiting for it. */
        default void onFailed(String message) {
            onLoaded(null);
        }
    }

    public abstract void display(Object source, ImageView imageView, LoadCallback callback);

    public final void load(Object source, ImageView imageView, LoadCallback callback) {
        display(source, imageView, callback);
    }
}
