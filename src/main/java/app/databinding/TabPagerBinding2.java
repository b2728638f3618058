package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of a pager screen with a tab strip and a header bar. Each field is assigned once
 * in the constructor.
 */
public abstract class TabPagerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView headLeft;

  @NonNull
  public final ImageView headRight;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Subclasses must pass the mapped views in this parameter order.
   */
  public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headLeft, ImageView headRight, TextView headTitle, ConstraintLayout headView,
      ViewPager pager, TextView subtitle, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.headTitle = headTitle;
    this.headView = headView;
    this.pager = pager;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
  }
}
