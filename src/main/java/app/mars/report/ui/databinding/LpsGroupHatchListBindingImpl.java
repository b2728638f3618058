/*
 * Binds a hatch-list layout made of an included head_view, a RecyclerView and a
 * SwipeRefreshLayout. mapBindings builds the include as a HeadViewBinding in slot 1, and the
 * constructor keeps it in mHead. Every lifecycle and rebind method passes the call on to mHead
 * after handling this binding's own flag. The layout itself declares no variables, so the parent's
 * execution only clears its flag and then runs the head's pending bindings.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.RefreshListBinding4;
import com.mj.app.galrotor.R;

/**
 * Binding of the LPS hatch list screens (lps_group_hatch_list): head and refreshable list.
 */
public class LpsGroupHatchListBindingImpl extends RefreshListBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 4 to match the binding array; only index 0, the root, holds an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.swipe, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mHead;

  public LpsGroupHatchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LpsGroupHatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.databinding.HeadViewBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mHead = (app.databinding.HeadViewBinding) bindings[1];
    // Makes mHead send its rebind requests through this binding instead of scheduling them on its
    // own.
    setContainedBinding(this.mHead);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    mHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return mHead.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included head follows the same lifecycle owner as this binding.
    mHead.setLifecycleOwner(lifecycleOwner);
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
    // Runs after the parent flag is cleared, so the head's bindings execute in the same pass
    // rather than waiting for a pass of their own.
    executeBindingsOn(mHead);
  }
}
