package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_view_image_item, in the shape the data binding compiler gives: one public field for each view
 * VideoItemBinding passes, in the order of its constructor.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView videoButton;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView description
      , ImageView imageView
      , TextView videoButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageView = imageView;
    this.videoButton = videoButton;
  }
}
