/*
 * Holds typed references to the views of a hatch layout, one final field per view plus the binding
 * of an included header layout, so callers reach views without lookups. The fields are assigned
 * once in the constructor from whatever a subclass passes. HatchSplintBindingImpl fills them from
 * the array that mapBindings builds. The two getters return the spinner and the recycler view
 * under names taken from their ids.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HatchSplintBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final RadioButton thirdRadio;

  public HatchSplintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RadioButton firstRadio, HeadViewBinding headView,
      AppCompatSpinner spinner, RecyclerView recyclerView, RadioButton secondRadio,
      RadioGroup radioGroup, TextView countView, TextView hintView, RadioButton thirdRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstRadio = firstRadio;
    this.headView = headView;
    this.spinner = spinner;
    this.recyclerView = recyclerView;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.countView = countView;
    this.hintView = hintView;
    this.thirdRadio = thirdRadio;
  }

  /** The hatch count spinner and the hatch list under the names of their ids (input_hatch, list). */
  @NonNull
  public AppCompatSpinner getInputHatch() {
    return spinner;
  }

  @NonNull
  public RecyclerView getList() {
    return recyclerView;
  }
}
