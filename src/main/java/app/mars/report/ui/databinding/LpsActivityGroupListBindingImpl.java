/*
 * Collects the header text, container, list and swipe views of a group-list layout into the
 * generated superclass, and tracks only whether a rebind is pending. Construction runs mapBindings
 * over five slots, passes slots 1 to 4 in the superclass's order, tags the root and invalidates.
 * executeBindings then has nothing to set and just zeroes mDirtyFlags.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.RefreshListBinding2;
import com.mj.app.galrotor.R;

/**
 * Binding of the LPS group list screen (lps_activity_group_list).
 */
public class LpsActivityGroupListBindingImpl extends RefreshListBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_text, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.list, 3);
    sViewsWithIds.put(R.id.swipe, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LpsActivityGroupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LpsActivityGroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is the number of observable local fields; it is zero because the layout
    // has no expressions to watch.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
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
    // The flag is read under the same lock that invalidateAll and executeBindings use when they
    // write it.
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
    // No observable is registered, so a change callback never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
