package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout dialog_privacy, in the shape the data binding compiler gives: one public field for each view
 * PrivacyDialogBinding passes, in the order of its constructor, named as SplashActivity reads them (the terms link
 * marsTerms is userAgreement, marsPrivacy is privacyPolicy, disAgree is cancel).
 */
public abstract class AbstractPrivacyDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView msg;

  public AbstractPrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView agree
      , TextView cancel
      , TextView privacyPolicy
      , TextView userAgreement
      , TextView msg
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.cancel = cancel;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
    this.msg = msg;
  }

  @NonNull
  public static AbstractPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AbstractPrivacyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractPrivacyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, DataBindingUtil.getDefaultComponent());
  }
}
