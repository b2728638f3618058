/*
 * Declares the views of a navigation bar layout as final fields and provides static factories that
 * inflate that layout into a binding. The three-argument inflate takes the default binding
 * component from DataBindingUtil and delegates to the four-argument form. That form inflates
 * R.layout.navigation_layout through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public abstract class NavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView rightView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TextView footerText;

  public NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleView, TextView subtitleView, TextView rightView,
      ConstraintLayout rootLayout, AppCompatTextView textView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rightView = rightView;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.footerText = footerText;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for navigation_layout extends this class.
    // attachToRoot decides whether the inflated view is added to root.
    return (NavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.navigation_layout, root, attachToRoot, component);
  }
}
