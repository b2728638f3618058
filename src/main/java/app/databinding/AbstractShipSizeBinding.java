/*
 * Binds a dialog for entering three measurements: the realLength, realWidth and realHeight
 * EditTexts, a confirm TextView, a title, and numbered TextViews. The static inflate methods build
 * dialog_overall_mear and return its binding. The getters give role-based names to six of the
 * numbered views, so callers need not know which number belongs to which field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout dialog_overall_mear, in the shape the data binding compiler gives: one public field for each view
 * ShipSizeBinding passes, in the order of its constructor.
 */
public abstract class AbstractShipSizeBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText realHeight;

  @NonNull
  public final EditText realLength;

  @NonNull
  public final EditText realWidth;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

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
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the field order. Sixteen of the nineteen views are TextViews and
   * three are EditTexts, so swapping realLength and realWidth, or two numbered views, compiles but
   * silently changes what the getters below return.
   */
  public AbstractShipSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView confirm
      , EditText realHeight
      , EditText realLength
      , EditText realWidth
      , TextView textView25
      , TextView textView31
      , TextView textView32
      , TextView textView33
      , TextView textView34
      , TextView textView35
      , TextView textView36
      , TextView textView37
      , TextView textView38
      , TextView textView39
      , TextView textView40
      , TextView textView41
      , TextView textView42
      , TextView textView43
      , TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.realHeight = realHeight;
    this.realLength = realLength;
    this.realWidth = realWidth;
    this.textView25 = textView25;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.title = title;
  }

  @NonNull
  public static AbstractShipSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the top view. The default DataBindingComponent from DataBindingUtil is
    // passed along, and the concrete binding for this layout comes back typed as this base class.
    return ViewDataBinding.<AbstractShipSizeBinding>inflateInternal(inflater, R.layout.dialog_overall_mear, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractShipSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view takes no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<AbstractShipSizeBinding>inflateInternal(inflater, R.layout.dialog_overall_mear, null, false, DataBindingUtil.getDefaultComponent());
  }

  /** The select and clear buttons beside each field, as MmsBatchOperationActivity finds them by id. */
  public TextView getLengthSelect() {
    // The numbers step by four per field: length uses 33 and 34, width 37 and 38, height 41 and
    // 42, with select first and clear second. If the numbered fields change, all six getters must
    // change with them.
    return textView33;
  }

  public TextView getWidthSelect() {
    return textView37;
  }

  public TextView getHeightSelect() {
    return textView41;
  }

  public TextView getLengthClear() {
    return textView34;
  }

  public TextView getWidthClear() {
    return textView38;
  }

  public TextView getHeightClear() {
    return textView42;
  }
}
