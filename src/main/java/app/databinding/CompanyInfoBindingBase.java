package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout report_config_update_activity, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class CompanyInfoBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressEn;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView cover;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fax;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final TextView reportFooter;

  @NonNull
  public final TextView reportHeader;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView stamper;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView waterMark;

  @NonNull
  public final TextView website;

  public CompanyInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView address
      , TextView addressEn
      , TextView companyName
      , TextView cover
      , TextView email
      , TextView fax
      , TextView postalCode
      , TextView reportFooter
      , TextView reportHeader
      , TextView signature
      , TextView stamper
      , TextView telephone
      , TextView templateName
      , TextView waterMark
      , TextView website
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressEn = addressEn;
    this.companyName = companyName;
    this.cover = cover;
    this.email = email;
    this.fax = fax;
    this.postalCode = postalCode;
    this.reportFooter = reportFooter;
    this.reportHeader = reportHeader;
    this.signature = signature;
    this.stamper = stamper;
    this.telephone = telephone;
    this.templateName = templateName;
    this.waterMark = waterMark;
    this.website = website;
  }
}
