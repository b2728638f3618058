/*
 * Holds typed references to a form of ten EditText inputs and five ImageView slots. A subclass
 * passes each view to the constructor, which stores it in a final field. The class keeps no values
 * of its own, so the form's text and images are read and written through these views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout report_config_update_activity, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class CompanyInfoBindingBase extends ViewDataBinding {

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText addressEn;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText fax;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final ImageView reportFooter;

  @NonNull
  public final ImageView reportHeader;

  /**
   * This slot is an EditText, unlike the four image slots around it, so it takes typed text.
   */
  @NonNull
  public final EditText signature;

  @NonNull
  public final ImageView stamper;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final EditText templateName;

  @NonNull
  public final ImageView waterMark;

  @NonNull
  public final EditText website;

  /**
   * The ten EditText parameters share one type, so arguments given in the wrong order still
   * compile and put text in the wrong box. The same holds for the five ImageView parameters.
   */
  public CompanyInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , EditText address
      , EditText addressEn
      , EditText companyName
      , ImageView cover
      , EditText email
      , EditText fax
      , EditText postalCode
      , ImageView reportFooter
      , ImageView reportHeader
      , EditText signature
      , ImageView stamper
      , EditText telephone
      , EditText templateName
      , ImageView waterMark
      , EditText website
      ) {
    // The base class is built before the fields are assigned; after this constructor the view
    // references cannot change.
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
