/*
 * Gives a settings screen typed, final references to its rows and controls: LinearLayout rows, two
 * AppCompatSpinner pickers, a SwitchCompat toggle, and text views such as appVersion and
 * cacheSize. A concrete subclass locates the views and passes them to the constructor, which only
 * stores them. No text, value or listener is set here, so screens wire up behaviour through these
 * fields after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_setting, in the shape the data binding compiler gives: one public field for each view
 * SettingsBinding passes, in the order of its constructor.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final AppCompatSpinner changeLanguage;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final AppCompatSpinner imageSuffix;

  @NonNull
  public final LinearLayout itemName;

  @NonNull
  public final SwitchCompat notifyStatus;

  @NonNull
  public final LinearLayout setChangeAccount;

  @NonNull
  public final LinearLayout setChangeLanguage;

  @NonNull
  public final LinearLayout setEmail;

  @NonNull
  public final LinearLayout setPasswd;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout updateApp;

  /**
   * The fourteen views arrive in the order the fields are declared. Eight are LinearLayouts, three
   * are TextViews and two are spinners, so passing two of the same type out of order compiles but
   * leaves the wrong row in a field.
   */
  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout aboutUs
      , TextView appVersion
      , TextView cacheSize
      , AppCompatSpinner changeLanguage
      , LinearLayout clearCache
      , AppCompatSpinner imageSuffix
      , LinearLayout itemName
      , SwitchCompat notifyStatus
      , LinearLayout setChangeAccount
      , LinearLayout setChangeLanguage
      , LinearLayout setEmail
      , LinearLayout setPasswd
      , TextView textView
      , LinearLayout updateApp
      ) {
    // Runs before any field is assigned, as Java requires, and records the binding component, the
    // root view and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.appVersion = appVersion;
    this.cacheSize = cacheSize;
    this.changeLanguage = changeLanguage;
    this.clearCache = clearCache;
    this.imageSuffix = imageSuffix;
    this.itemName = itemName;
    this.notifyStatus = notifyStatus;
    this.setChangeAccount = setChangeAccount;
    this.setChangeLanguage = setChangeLanguage;
    this.setEmail = setEmail;
    this.setPasswd = setPasswd;
    this.textView = textView;
    this.updateApp = updateApp;
  }
}
