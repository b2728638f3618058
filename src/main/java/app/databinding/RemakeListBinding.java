/*
 * Hands three views, an empty-state text, a list and a swipe-refresh container, to the
 * ActivityRuleCheckReportBinding base and binds no expressions. mapBindings fills a four-slot
 * array with the root at slot 0 and the ids at 1 to 3, and the private constructor casts them in
 * that order. Pending state lives in mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.shared.module.databinding.ActivityRuleCheckReportBinding;

import com.mj.app.galrotor.R;

/**
 * Binds activity_rule_check_report to ActivityRuleCheckReportBinding.
 */
public class RemakeListBinding extends ActivityRuleCheckReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.swipe, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public RemakeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four is the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RemakeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 must be a RecyclerView and slot 3 a SwipeRefreshLayout in the layout, or these casts
    // throw when the binding is created.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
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
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout binds no expressions; the variables are kept by their setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since no view values are computed here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
