/*
 * Holds the views of a filter form as final fields and exposes its ten numeric inputs as lower and
 * upper bounds for length, width, height, volume and weight. A subclass passes the views to the
 * constructor and implements setFilterMeta, which is the only abstract member. The bound filter
 * object sits in mFilterMeta, and getFilterMeta returns it. Callers fill or read a range through
 * the paired getters rather than the numbered fields, so the pairing below decides which input box
 * a bound lands in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta;

public abstract class FilterMetaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatEditText input1;

  @NonNull
  public final AppCompatEditText input2;

  @NonNull
  public final AppCompatEditText input3;

  @NonNull
  public final AppCompatEditText input4;

  @NonNull
  public final AppCompatEditText input5;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final AppCompatEditText input6;

  @NonNull
  public final AppCompatEditText input7;

  @NonNull
  public final AppCompatEditText input8;

  @NonNull
  public final AppCompatEditText input9;

  @NonNull
  public final AppCompatEditText input10;

  @NonNull
  public final TextView labelText3;

  @Bindable
  public FilterTaskDetailMeta mFilterMeta;

  public FilterMetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView titleText, TextView labelText,
      AppCompatEditText input1, AppCompatEditText input2, AppCompatEditText input3,
      AppCompatEditText input4, AppCompatEditText input5, TextView labelText2,
      AppCompatEditText input6, AppCompatEditText input7, AppCompatEditText input8,
      AppCompatEditText input9, AppCompatEditText input10, TextView labelText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.labelText = labelText;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.labelText2 = labelText2;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.input10 = input10;
    this.labelText3 = labelText3;
  }

  /**
   * Implementations decide how the filter reaches the views. getFilterMeta only reads mFilterMeta,
   * so it reflects this call only if the implementation stores the value there.
   */
  public abstract void setFilterMeta(@Nullable FilterTaskDetailMeta filterMeta);

  // The range inputs under the filter fields they show (see FilterTaskDetailBinding).
  @NonNull
  public AppCompatEditText getLessLength() {
    // The less getters return input6 to input10, each paired with the greater getter that returns
    // the input five below it: length uses input2 and input7, height uses input1 and input6, and
    // width uses input5 and input10.
    return input7;
  }

  @NonNull
  public AppCompatEditText getGreaterLength() {
    return input2;
  }

  @NonNull
  public AppCompatEditText getLessWidth() {
    return input10;
  }

  @NonNull
  public AppCompatEditText getGreaterWidth() {
    return input5;
  }

  @NonNull
  public AppCompatEditText getLessVolume() {
    return input8;
  }

  @NonNull
  public AppCompatEditText getGreaterVolume() {
    return input3;
  }

  @NonNull
  public AppCompatEditText getLessWeight() {
    return input9;
  }

  @NonNull
  public AppCompatEditText getGreaterWeight() {
    return input4;
  }

  @NonNull
  public AppCompatEditText getLessHeight() {
    return input6;
  }

  @NonNull
  public AppCompatEditText getGreaterHeight() {
    return input1;
  }

  /** The bound filter, so callers read and set it as filterMeta. */
  @Nullable
  public FilterTaskDetailMeta getFilterMeta() {
    return mFilterMeta;
  }
}
