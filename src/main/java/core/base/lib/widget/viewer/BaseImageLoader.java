package core.base.lib.widget.viewer;

import android.widget.ImageView;

import lib.widget.image.viewer.core.ImageLoader;

/**
 * The image viewer's loader in the form ZoomMediaActivity writes it: subclasses load in
 * {@link #loadImage} and report success or failure through {@link Callback}, which is handed on to
 * the viewer's page.
 */
public abstract class BaseImageLoader extends ImageLoader {

    public interface Callback {
        void onSuccess(Object image);

        void onFailed(String message);
    }

    public abstract void loadImage(Object source, ImageView imageView, Callback callback);

    @Override
    public void display(Object source, ImageView imageView, final LoadCallback callback) {
        loadImage(source, imageView, callback == null ? null : new Callback() {
            @Override
            public void onSuccess(Object image) {
                callback.onSuccess(image);
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }
}
