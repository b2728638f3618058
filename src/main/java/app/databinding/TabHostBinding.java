package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of layout activity_search_result_mars, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class TabHostBinding extends ViewDataBinding {

  @NonNull
  public final TextView goBack;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TabLayout mTabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final EditText searchView;

  public TabHostBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView goBack
      , ImageView loading
      , TabLayout mTabs
      , ViewPager pager
      , TextView searchTv
      , EditText searchView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.loading = loading;
    this.mTabs = mTabs;
    this.pager = pager;
    this.searchTv = searchTv;
    this.searchView = searchView;
  }
}
