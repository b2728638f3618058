/*
 * Holds the views of a layout with two images, a caption and a content layout. Screen code reads
 * them as final fields once a subclass has found them and passed them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImagePairBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final LinearLayout contentLayout;

    public AbstractImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView firstImage, ImageView secondImage, TextView captionText, LinearLayout contentLayout) {
        // The base binding keeps the component, the root view and the number of observed fields.
        // The views are stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
    }
}
