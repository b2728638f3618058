/*
 * Concrete binding for common_pl_list_activity. mapBindings fills a 12-entry array from the static
 * tables, the constructor casts the entries into SwipeListBinding's fields, and the included
 * head_view's binding is kept in mHeaderInclude. Invalidation, pending checks, the lifecycle owner
 * and each binding pass all reach that head binding too, so the head view stays in step with the
 * screen.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.SwipeListBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the package list screen (common_pl_list_activity): head, sort spinner, counts and the
 * refreshable list.
 */
public class CommonPlListActivityBindingImpl extends SwipeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has 12 slots: the root at 0, the head_view include at 1, and the ten ids at 2
    // through 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.empty_text, 4);
    sViewsWithIds.put(R.id.count_text, 5);
    sViewsWithIds.put(R.id.top_panel, 6);
    sViewsWithIds.put(R.id.list, 7);
    sViewsWithIds.put(R.id.hint_text, 8);
    sViewsWithIds.put(R.id.bottom_panel, 9);
    sViewsWithIds.put(R.id.sort, 10);
    sViewsWithIds.put(R.id.swipe, 11);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mHeaderInclude;

  public CommonPlListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CommonPlListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes bindings[2] before bindings[1], so parameter order differs from slot order;
    // swapping them would fail the casts or mix up the views.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (app.databinding.HeadViewBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.Spinner) bindings[10]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
        );
    this.mHeaderInclude = (app.databinding.HeadViewBinding) bindings[1];
    // Marks the head binding as contained in this one, so its rebind requests pass through here.
    setContainedBinding(this.mHeaderInclude);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The head is invalidated too, so a full rebind also redoes the head view.
    mHeaderInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding is clean, the head binding may still hold dirty state of its own.
    return mHeaderInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The head binding gets the same owner, so both bindings observe with one lifecycle.
    mHeaderInclude.setLifecycleOwner(lifecycleOwner);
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
    // Flags are cleared first. The pass then only runs the head binding, as this layout binds no
    // expressions of its own.
    executeBindingsOn(mHeaderInclude);
  }
}
