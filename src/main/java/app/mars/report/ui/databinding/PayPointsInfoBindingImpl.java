/*
 * Binds a points screen layout that includes head_view, plus a RecyclerView and three text views.
 * mapBindings builds the include as a HeadViewBinding in slot 1. The constructor keeps it in
 * mHeadView and registers it as a contained binding before invalidating. From then on,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then the head, so both are rebound in one pass.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.SummaryListBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the points screen (pay_points_info): totals and the change list.
 */
public class PayPointsInfoBindingImpl extends SummaryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include is a direct child of the root (entry 0) and is mapped to slot 1, matching the
    // cast of bindings[1] to HeadViewBinding.
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_view, 2);
    sViewsWithIds.put(R.id.first_text, 3);
    sViewsWithIds.put(R.id.second_text, 4);
    sViewsWithIds.put(R.id.third_text, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mHeadView;

  public PayPointsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PayPointsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.databinding.HeadViewBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Must come before invalidateAll at the end of the constructor, because that method
    // dereferences mHeadView.
    this.mHeadView = (app.databinding.HeadViewBinding) bindings[1];
    setContainedBinding(this.mHeadView);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the head as well makes the next pass refresh it too, not only this layout.
    mHeadView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flag is zero, so a pending head still makes the result
    // true.
    return mHeadView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mHeadView.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(mHeadView);
  }
}
