/*
 * Abstract base for the fragment_home binding. It holds final references to five of the layout's
 * views, which a subclass constructor fills once. Its two static inflate methods build the layout
 * through ViewDataBinding.inflateInternal with the default binding component, so callers get a
 * binding without naming the concrete class.
 */
package app.mars.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mj.app.galrotor.R;

/**
 * Base binding of layout fragment_home, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final View headView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView weatherDes;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount sizes the base's
   * observed-field slots, and the home implementation passes 0.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View headView
      , TabLayout tabLayout
      , ViewPager viewPager
      , TextView weatherDes
      , ImageView weatherIcon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.weatherDes = weatherDes;
    this.weatherIcon = weatherIcon;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view stays unattached until the caller adds it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }
}
