/*
 * Holds typed references to a compose screen's views: a text input, a RecyclerView of images,
 * link, location and video sections with their own layouts, a back control and a send button. A
 * subclass passes each view to the constructor, which keeps it in a final field. The class holds
 * no other state, so what the user enters is read back from these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout activity_create_dynamic, in the shape the data binding compiler gives: one public field for each view
 * ComposeBinding passes, in the order of its constructor.
 */
public abstract class ComposeBaseBinding extends ViewDataBinding {

  /**
   * An AppCompatEditText, so the text being composed is read through this field's getText.
   */
  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final TextView headGoBack;

  /**
   * One of three ConstraintLayout fields, with linkLayout and videoLayout; the type alone does not
   * tell them apart.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkMsg;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationIcon;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView sentButton;

  @NonNull
  public final TextView videoButton;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * An AppCompatImageView, separate from videoButton and videoLayout.
   */
  @NonNull
  public final AppCompatImageView videos;

  /**
   * The parameters follow the field order. Because three are ConstraintLayouts and several are
   * TextViews, a swap among same-typed arguments compiles and only shows at run time.
   */
  public ComposeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatEditText content
      , TextView headGoBack
      , ConstraintLayout rootLayout
      , RecyclerView imageList
      , ImageView linkImage
      , ConstraintLayout linkLayout
      , TextView linkMsg
      , TextView location
      , TextView locationIcon
      , LinearLayout locationLayout
      , TextView sentButton
      , TextView videoButton
      , ConstraintLayout videoLayout
      , AppCompatImageView videos
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headGoBack = headGoBack;
    this.rootLayout = rootLayout;
    this.imageList = imageList;
    this.linkImage = linkImage;
    this.linkLayout = linkLayout;
    this.linkMsg = linkMsg;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.sentButton = sentButton;
    this.videoButton = videoButton;
    this.videoLayout = videoLayout;
    this.videos = videos;
  }
}
