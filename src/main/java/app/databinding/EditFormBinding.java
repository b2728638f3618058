package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the form's views as fields, each set once in the constructor.
 */
public abstract class EditFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Inputs are AppCompatEditText while their labels are plain TextView. Callers read input through
   * these three fields.
   */
  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final AppCompatEditText amountInput;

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

  /**
   * _localFieldCount goes to ViewDataBinding. The view arguments are assigned by position, so
   * subclasses must pass them in exactly this order.
   */
  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, TextView subtitleLabel, AppCompatEditText nameInput, TextView nameLabel,
      AppCompatEditText codeInput, TextView codeLabel, AppCompatEditText amountInput,
      TextView amountLabel, LinearLayout leftPanel, LinearLayout rightPanel, TextView footer,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footer = footer;
    this.thumbnail = thumbnail;
  }
}
