/*
 * Binds one item row that holds a hatch label, a RadioGroup and a Spinner, and offers two static
 * factories that inflate the row's layout and return the binding. Both factories go through
 * ViewDataBinding.inflateInternal with the default binding component. The object returned is
 * therefore whichever binding the data binding library maps this layout to, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout basic_edit_vessel_holds_activity_item, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class BasicEditVesselItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView hatch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Spinner st;

  public BasicEditVesselItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView hatch
      , RadioGroup radioGroup
      , Spinner st
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hatch = hatch;
    this.radioGroup = radioGroup;
    this.st = st;
  }

  /**
   * With attachToRoot true, the inflated row is added to root. With false, it is returned
   * unattached, and root, if given, supplies only its layout parameters.
   */
  @NonNull
  public static BasicEditVesselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BasicEditVesselItemBinding>inflateInternal(inflater, R.layout.basic_edit_vessel_holds_activity_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the three-argument form with no parent and no attaching, so the row gets no layout
   * parameters until it is added to a parent.
   */
  @NonNull
  public static BasicEditVesselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BasicEditVesselItemBinding>inflateInternal(inflater, R.layout.basic_edit_vessel_holds_activity_item, null, false, DataBindingUtil.getDefaultComponent());
  }
}
