/*
 * Binds a progress layout with a ViewPager, two total text views, a TabLayout and a navigation
 * view to the generated base binding. mapBindings returns six slots with the root at 0. The
 * constructor passes slots 1 to 5 to the superclass, clears the root's layout tag, registers this
 * binding on the root and invalidates. executeBindings has no expressions, so a rebind only resets
 * mDirtyFlags.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TotalBindingBase;
import com.mj.app.galrotor.R;

/**
 * Binding of the LPS progress screen (lps_pager_loading): toolbar, totals, tabs and pager.
 */
public class LpsPagerLoadingBindingImpl extends TotalBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.pre_total, 2);
    sViewsWithIds.put(R.id.real_total, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    // The constructor casts slot 5 to UINavigationView, so the view with this id must be of that
    // class.
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LpsPagerLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LpsPagerLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.mj.app.galrotor.common.view.viewutils.UINavigationView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag used; hasPendingBindings treats any nonzero value as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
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
    // Returns false because no observable field is registered, so field changes never mark this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
