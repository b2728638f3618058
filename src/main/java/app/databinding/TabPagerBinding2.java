/*
 * Declares the header and tab views of a pager screen. It also adds getters that return four of
 * those fields, so callers can reach them by the header's id-style names. Subclasses supply the
 * views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TabLayout tabLayout;

  public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, ConstraintLayout headView,
      ViewPager pager, TextView subtitleText, TabLayout tabLayout) {
    // Each view is assigned once and kept final, so every getter returns the same object it was
    // built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.headView = headView;
    this.pager = pager;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
  }

  /** The header views under their layout ids, as the LPS group screen reads them. */
  public ImageView getHeadLeft() {
    return leftIcon;
  }

  /**
   * Each getter returns its field as is, with no lookup, so it is null only if the subclass passed
   * null.
   */
  public ImageView getHeadRight() {
    return rightIcon;
  }

  public TextView getHeadTitle() {
    return titleText;
  }

  public TextView getSubtitle() {
    return subtitleText;
  }
}
