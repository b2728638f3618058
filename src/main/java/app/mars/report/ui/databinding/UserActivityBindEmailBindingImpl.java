/*
 * Extends ViewDataBinding directly and exposes no view fields. The id table is empty, so
 * mapBindings fills only the root slot. The constructor tags the root, sets one dirty bit and
 * schedules a pass. The pass clears the bit, since there is nothing to set.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding of the e-mail binding screen (user_activity_bind_email). No code reads a view of it, so it binds only
 * the root.
 */
public class UserActivityBindEmailBindingImpl extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Empty, so no view other than the root gets a slot.
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public UserActivityBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot, for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private UserActivityBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No view arguments follow the local field count of 0, because the layout has no typed views
    // to hand over.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The constructor reaches this call too, replacing the all-ones start value with one bit.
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
    // Only the dirty bit can make work pending here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass consists of clearing the bit.
      mDirtyFlags = 0;
    }
  }
}
