/*
 * Abstract binding that holds two non-null views, an ImageViewer and an AppCompatTextView. A
 * subclass constructor hands them in, and passes the component, root and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mj.app.ui.imageview.ImageViewer;

public abstract class ImageViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageViewer imageViewer;

    @NonNull
    public final AppCompatTextView titleView;

    public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageViewer imageViewer, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewer = imageViewer;
        this.titleView = titleView;
    }
}
