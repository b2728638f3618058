/*
 * Holds typed references to the views of an edit form. These are a title and a subtitle, three
 * editable inputs with their labels (phone with a prefix, code, password), an amount label, two
 * side panels, a footer and a thumbnail. A subclass supplies every view through the constructor.
 * After that the fields stay fixed for the life of the binding. No logic runs here beyond storing
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Phone, code and password inputs are AppCompatEditText, so callers read and write their text
   * through the editable-text API rather than plain TextView.
   */
  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final TextView phonePrefix;

  @NonNull
  public final AppCompatEditText inputCode;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final AppCompatEditText inputPwd;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView thumbnail;

  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, TextView subtitleLabel, AppCompatEditText inputPhone, TextView phonePrefix,
      AppCompatEditText inputCode, TextView codeLabel, AppCompatEditText inputPwd,
      TextView amountLabel, LinearLayout leftPanel, LinearLayout rightPanel, TextView footer,
      ImageView thumbnail) {
    // The base class is initialised before any field is assigned, so the views are only stored
    // after the binding's root and local field count are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.inputPhone = inputPhone;
    this.phonePrefix = phonePrefix;
    this.inputCode = inputCode;
    this.codeLabel = codeLabel;
    this.inputPwd = inputPwd;
    this.amountLabel = amountLabel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footer = footer;
    this.thumbnail = thumbnail;
  }
}
