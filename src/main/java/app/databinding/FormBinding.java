/*
 * Holds typed references to the views of a group creation form and to the group bean that the form
 * shows. A subclass hands every view to the constructor, which stores each one in a final public
 * field, so callers reach the views without a lookup by id. The bean lives in mVdsGroup. The
 * subclass implements setVdsGroup, and getVdsGroup reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.vds.bean.VdsGroupDo;

/**
 * Base binding of layout vds_activity_create_group, in the shape the data binding compiler gives: one public field for each view
 * VdsGroupDetailBinding passes, in the order of its constructor.
 */
public abstract class FormBinding extends ViewDataBinding {

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText descriptionText;

  @NonNull
  public final RadioGroup endStatFilter;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText groupNameText;

  @NonNull
  public final RadioButton hatchMode;

  /**
   * Unlike the other fields, this holds the binding of an included layout rather than a view, so
   * the header's own views are reached through its fields.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final RadioButton plMode;

  @NonNull
  public final TextView portTerminal;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textEtf;

  @NonNull
  public final TextView textEts;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView77;

  /**
   * Marked bindable so the data binding library treats it as a layout variable; getVdsGroup
   * returns it as is, which is null until something assigns it.
   */
  @Bindable
  protected VdsGroupDo mVdsGroup;

  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView saveButton
      , EditText descriptionText
      , RadioGroup endStatFilter
      , TextView endTime
      , EditText groupNameText
      , RadioButton hatchMode
      , HeadViewBinding headView
      , TextView line1
      , RadioButton plMode
      , TextView portTerminal
      , TextView startTime
      , TextView textEtf
      , TextView textEts
      , TextView textMode
      , TextView textView74
      , TextView textView77
      ) {
    // The base constructor takes the binding component, the root and the count of observable
    // fields. The sixteen assignments after it follow the parameter order. A subclass passes views
    // by position, so if it swaps two TextViews the code still compiles and each field points at
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.descriptionText = descriptionText;
    this.endStatFilter = endStatFilter;
    this.endTime = endTime;
    this.groupNameText = groupNameText;
    this.hatchMode = hatchMode;
    this.headView = headView;
    this.line1 = line1;
    this.plMode = plMode;
    this.portTerminal = portTerminal;
    this.startTime = startTime;
    this.textEtf = textEtf;
    this.textEts = textEts;
    this.textMode = textMode;
    this.textView74 = textView74;
    this.textView77 = textView77;
  }

  public abstract void setVdsGroup(@Nullable VdsGroupDo vdsGroup);

  @Nullable
  public VdsGroupDo getVdsGroup() {
    return mVdsGroup;
  }
}
