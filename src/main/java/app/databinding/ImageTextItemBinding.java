/*
 * Abstract base for an item binding that holds a title text and two icons, one on the left and one
 * on the right. The constructor passes the root and observed field count up to ViewDataBinding and
 * stores the three views as given. A concrete subclass must find those views in the inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView titleText,
                                      ImageView leftIcon,
                                      ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
