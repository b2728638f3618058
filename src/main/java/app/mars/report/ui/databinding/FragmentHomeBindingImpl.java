/*
 * Concrete binding for fragment_home. mapBindings fills a 6-entry array, and the constructor casts
 * slots 1 to 5 into the five view fields of FragmentHomeBinding. The layout declares no variables,
 * so invalidateAll sets the one dirty bit, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mars.core.common.databinding.FragmentHomeBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the home tab (fragment_home): status strip, weather, tabs and pager.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // head_view is found by id as a plain View rather than as an include, so no child binding is
    // created. With the root at slot 0, the five ids make 6 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.weather_des, 4);
    sViewsWithIds.put(R.id.weather_icon, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot holding a view of another type would throw ClassCastException here, so slot numbers
    // and casts must change together.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // There is no include to consult, so pending work exists only while a dirty bit is set.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
