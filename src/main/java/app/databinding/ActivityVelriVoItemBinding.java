package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_sort_media_item, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ActivityVelriVoItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CheckBox isSelect;

  @NonNull
  public final TextView videoButton;

  public ActivityVelriVoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView description
      , TextView fileName
      , ImageView imageView
      , CheckBox isSelect
      , TextView videoButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.fileName = fileName;
    this.imageView = imageView;
    this.isSelect = isSelect;
    this.videoButton = videoButton;
  }
}
