/*
 * Declares the base for a media item binding that holds a description, a preview image, an image
 * viewer, a delete selector and a video button, all final and set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mj.app.ui.imageview.ImageViewer;

public abstract class MediaItemBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView description;
 @NonNull
 public final ImageView previewImage;
 /**
  * ImageViewer is the app's own image view type, not a plain ImageView.
  */
 @NonNull
 public final ImageViewer image;
 @NonNull
 public final TextView selectDelete;
 @NonNull
 public final TextView videoButton;

 public MediaItemBinding(Object bindingComponent, View root, int localFieldCount
 , TextView description
 , ImageView previewImage
 , ImageViewer image
 , TextView selectDelete
 , TextView videoButton
 ) {
  super(bindingComponent, root, localFieldCount);
  this.description = description;
  this.previewImage = previewImage;
  this.image = image;
  this.selectDelete = selectDelete;
  this.videoButton = videoButton;
 }

}
