package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mj.app.galrotor.common.view.viewutils.UINavigationView;

/**
 * Base binding of layout lps_pager_loading, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class TotalBindingBase extends ViewDataBinding {

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView preTotal;

  @NonNull
  public final TextView realTotal;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final UINavigationView toolbar;

  public TotalBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , ViewPager pager
      , TextView preTotal
      , TextView realTotal
      , TabLayout tabLayout
      , UINavigationView toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.preTotal = preTotal;
    this.realTotal = realTotal;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
