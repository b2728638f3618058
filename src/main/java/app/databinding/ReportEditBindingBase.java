package app.databinding;

import android.view.View;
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
  public final TextView acceptance;

  @NonNull
  public final LinearLayout acceptanceLayout;

  @NonNull
  public final TextView bl;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contract;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView file;

  @NonNull
  public final Spinner lengthUnit;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView pod;

  @NonNull
  public final TextView podTitle;

  @NonNull
  public final TextView shipper;

  @NonNull
  public final Spinner weightUnit;

  public ReportEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView acceptance
      , LinearLayout acceptanceLayout
      , TextView bl
      , TextView contact
      , TextView contactPhone
      , TextView contract
      , TextView description
      , TextView file
      , Spinner lengthUnit
      , TextView moreButton
      , TextView moreInfo
      , TextView pod
      , TextView podTitle
      , TextView shipper
      , Spinner weightUnit
      ) {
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
