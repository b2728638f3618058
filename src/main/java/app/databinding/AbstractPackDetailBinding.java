/*
 * Holds the views of the cgi_detail_edit_layout form and the TaskPackListDetail bound to it. The
 * concrete subclass passes every view through the constructor and implements setDetail, and
 * getDetail reads back whatever that setter stored in mDetail. The form mixes text inputs, an
 * image banner, a grid, a checkbox and a navigation toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;
import com.mj.app.galrotor.common.view.viewutils.UINavigationView;
import com.stx.xhb.androidx.XBanner;

/**
 * Base binding of layout cgi_detail_edit_layout, in the shape the data binding compiler gives: one public field for each view
 * PackDetailBinding passes, in the order of its constructor.
 */
public abstract class AbstractPackDetailBinding extends ViewDataBinding {

  /**
   * A GridView holds no rows of its own, so its cells come from an adapter that the screen sets on
   * it, not from fields of this binding.
   */
  @NonNull
  public final GridView abnormalLayout;

  /**
   * address, description, finishSize and plateNumber are the only EditText fields, so these are
   * the only inputs whose text the user can change directly.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final TextView cargoNameTitle;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText finishSize;

  @NonNull
  public final TextView finishTitle;

  /**
   * toolbar breaks the alphabetical run of names by sitting between finishTitle and imgs, so
   * follow the constructor's order, not the names, when passing views.
   */
  @NonNull
  public final UINavigationView toolbar;

  /**
   * imgs is an XBanner from a library, not a platform view, so its pages are configured through
   * that library's API.
   */
  @NonNull
  public final XBanner imgs;

  @NonNull
  public final TextView importVolume;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TextView nSpace;

  @NonNull
  public final EditText plateNumber;

  /**
   * Here progress is a TextView; in AbstractPackCreateBinding the same name holds an ImageView.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView realVolume;

  @NonNull
  public final TextView realVolumeLine;

  @NonNull
  public final TextView realVolumeTitle;

  @NonNull
  public final TextView save;

  /**
   * selectCamera is the only CheckBox, so it alone carries a checked state, unlike the plain
   * TextViews selectImage and takePhoto beside it.
   */
  @NonNull
  public final CheckBox selectCamera;

  @NonNull
  public final TextView selectImage;

  @NonNull
  public final TextView shippingMars;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView updateRemake;

  @Bindable
  protected TaskPackListDetail mDetail;

  /**
   * Most arguments are TextViews, so an argument out of place still compiles but binds the wrong
   * widget; each view is stored once in a final field.
   */
  public AbstractPackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , GridView abnormalLayout
      , EditText address
      , TextView areaName
      , TextView cargoNameTitle
      , EditText description
      , EditText finishSize
      , TextView finishTitle
      , UINavigationView toolbar
      , XBanner imgs
      , TextView importVolume
      , TextView line3
      , TextView line4
      , ConstraintLayout mainConstraintLayout
      , TextView nSpace
      , EditText plateNumber
      , TextView progress
      , TextView quantity
      , TextView realVolume
      , TextView realVolumeLine
      , TextView realVolumeTitle
      , TextView save
      , CheckBox selectCamera
      , TextView selectImage
      , TextView shippingMars
      , TextView showMore
      , TextView takePhoto
      , TextView textView19
      , TextView textView21
      , TextView textView22
      , TextView textView36
      , TextView textView37
      , TextView textView38
      , TextView textView39
      , TextView textView40
      , TextView textView41
      , TextView textView43
      , TextView textView44
      , TextView updateRemake
      ) {
    // Base state (component, root, observed field count) is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalLayout = abnormalLayout;
    this.address = address;
    this.areaName = areaName;
    this.cargoNameTitle = cargoNameTitle;
    this.description = description;
    this.finishSize = finishSize;
    this.finishTitle = finishTitle;
    this.toolbar = toolbar;
    this.imgs = imgs;
    this.importVolume = importVolume;
    this.line3 = line3;
    this.line4 = line4;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nSpace = nSpace;
    this.plateNumber = plateNumber;
    this.progress = progress;
    this.quantity = quantity;
    this.realVolume = realVolume;
    this.realVolumeLine = realVolumeLine;
    this.realVolumeTitle = realVolumeTitle;
    this.save = save;
    this.selectCamera = selectCamera;
    this.selectImage = selectImage;
    this.shippingMars = shippingMars;
    this.showMore = showMore;
    this.takePhoto = takePhoto;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.updateRemake = updateRemake;
  }

  /**
   * getDetail reads only mDetail, so a detail passed here is returned later only if the
   * implementation stores it in that field.
   */
  public abstract void setDetail(@Nullable TaskPackListDetail detail);

  @Nullable
  public TaskPackListDetail getDetail() {
    // Null until a subclass has stored a detail.
    return mDetail;
  }
}
