/*
 * Declares the fields of a tabbed pager screen: a title, an included header binding, a row, a
 * pager and a tab strip. The subclass that maps the views fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class HeadPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText2;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  public HeadPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText2, HeadViewBinding headView, LinearLayout linearLayout, ViewPager pager,
      TabLayout tabLayout) {
    // Fields are set once here and never reassigned, so every holder of this binding sees the same
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText2 = titleText2;
    this.headView = headView;
    this.linearLayout = linearLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
