/*
 * Holds twenty-three views of a login screen as public final fields so screen code can use them
 * without lookups. A subclass finds the views and passes them to the constructor, which hands the
 * component, root and local field count to ViewDataBinding and then stores each view once. No
 * variables or other state are kept here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout user_activity_login, in the shape the data binding compiler gives: one public field for each view
 * LoginBindingImpl2 passes, in the order of its constructor.
 */
public abstract class LoginBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView changeLoginType;

  @NonNull
  public final TextView enLanguage;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView getVcodeBt;

  /**
   * inputCode, inputPhone and inputPwd are the only AppCompatEditText fields, so entered text is
   * read from these three.
   */
  @NonNull
  public final AppCompatEditText inputCode;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final TextView inputPhoneLine;

  @NonNull
  public final AppCompatEditText inputPwd;

  @NonNull
  public final TextView inputPwdLine;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final LinearLayout loginCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout passwdLogin;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phonePrefix;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView protocol;

  /**
   * Typed ConstraintLayout, so the view passed here must be one; it is a field of its own and not
   * the value of getRoot unless the subclass passes the root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView showPwd;

  @NonNull
  public final ImageView wxLogin;

  @NonNull
  public final TextView zhLanguage;

  /**
   * Most parameters are TextView, so swapping two in the subclass's call compiles and silently
   * wires the wrong views; keep the order in step with the field list.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView changeLoginType
      , TextView enLanguage
      , TextView forgetPwd
      , TextView getVcodeBt
      , AppCompatEditText inputCode
      , AppCompatEditText inputPhone
      , TextView inputPhoneLine
      , AppCompatEditText inputPwd
      , TextView inputPwdLine
      , TextView line1
      , TextView loginBt
      , LinearLayout loginCode
      , ImageView logo
      , TextView or
      , LinearLayout passwdLogin
      , LinearLayout phoneLayout
      , TextView phonePrefix
      , TextView privacy
      , TextView protocol
      , ConstraintLayout rootView
      , ImageView showPwd
      , ImageView wxLogin
      , TextView zhLanguage
      ) {
    // Must come first; ViewDataBinding sets up the root and sizes its table of observed fields
    // from _localFieldCount before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLoginType = changeLoginType;
    this.enLanguage = enLanguage;
    this.forgetPwd = forgetPwd;
    this.getVcodeBt = getVcodeBt;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.inputPhoneLine = inputPhoneLine;
    this.inputPwd = inputPwd;
    this.inputPwdLine = inputPwdLine;
    this.line1 = line1;
    this.loginBt = loginBt;
    this.loginCode = loginCode;
    this.logo = logo;
    this.or = or;
    this.passwdLogin = passwdLogin;
    this.phoneLayout = phoneLayout;
    this.phonePrefix = phonePrefix;
    this.privacy = privacy;
    this.protocol = protocol;
    this.rootView = rootView;
    this.showPwd = showPwd;
    this.wxLogin = wxLogin;
    this.zhLanguage = zhLanguage;
  }
}
