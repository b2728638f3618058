/*
 * Holds fifteen view references for the common_package_list_info layout as final public fields,
 * which a subclass constructor fills once with views it has already looked up. The class adds no
 * binding logic of its own, so rebinding behaviour comes only from ViewDataBinding and the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout common_package_list_info, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ReportEditBindingBase extends ViewDataBinding {

  @NonNull
  public final EditText acceptance;

  @NonNull
  public final LinearLayout acceptanceLayout;

  @NonNull
  public final EditText bl;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText contactPhone;

  @NonNull
  public final EditText contract;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView file;

  @NonNull
  public final Spinner lengthUnit;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final LinearLayout moreInfo;

  @NonNull
  public final EditText pod;

  @NonNull
  public final TextView podTitle;

  @NonNull
  public final EditText shipper;

  @NonNull
  public final Spinner weightUnit;

  /**
   * A subclass must pass the views in exactly this parameter order. Eight of them are EditText and
   * three are TextView, so swapping two arguments of the same type still compiles but leaves, for
   * example, pod pointing at the view meant for shipper.
   */
  public ReportEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , EditText acceptance
      , LinearLayout acceptanceLayout
      , EditText bl
      , EditText contact
      , EditText contactPhone
      , EditText contract
      , EditText description
      , TextView file
      , Spinner lengthUnit
      , TextView moreButton
      , LinearLayout moreInfo
      , EditText pod
      , TextView podTitle
      , EditText shipper
      , Spinner weightUnit
      ) {
    // Java requires the superclass call first, so the component, the root view and the local field
    // count, which sizes the base class's table of observed fields, are stored before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptance = acceptance;
    this.acceptanceLayout = acceptanceLayout;
    this.bl = bl;
    this.contact = contact;
    this.contactPhone = contactPhone;
    this.contract = contract;
    this.description = description;
    this.file = file;
    this.lengthUnit = lengthUnit;
    this.moreButton = moreButton;
    this.moreInfo = moreInfo;
    this.pod = pod;
    this.podTitle = podTitle;
    this.shipper = shipper;
    this.weightUnit = weightUnit;
  }
}
