/*
 * Concrete binding for basic_swipe_list_layout that also owns the binding of an included
 * head_view. The constructor maps ten ids and the include, hands them to SwipeListBinding, makes
 * the header a contained child and requests a first pass. After that, invalidation, pending
 * checks, lifecycle owner changes and binding passes on this object are each passed on to the
 * header as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

/**
 * Binds basic_swipe_list_layout to SwipeListBinding.
 */
public class SwipeListBinding2 extends SwipeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 12 matches the binding array. setIncludes(0, ...) records that the head_view
    // include sits under the root at slot 0 and that its binding goes to slot 1.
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
    sViewsWithIds.put(R.id.sort_spinner, 10);
    sViewsWithIds.put(R.id.refresher, 11);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public SwipeListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SwipeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order rather than slot order, so bindings[2], the title
    // view, is passed before the header binding taken from bindings[1].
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
    // This call comes before invalidateAll so that the header's own rebind request, raised by
    // headerInclude.invalidateAll, is routed to this binding instead of being scheduled
    // separately.
    setContainedBinding(this.headerInclude);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A header with pending work counts as pending for the whole screen, even when this binding's
    // own flag is 0.
    return headerInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout binds no expressions; the variables are kept by their setters.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerInclude.setLifecycleOwner(lifecycleOwner);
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
    // The header's pending bindings run after this binding's flag is cleared, so one
    // executePendingBindings call on the parent also refreshes the header.
    executeBindingsOn(headerInclude);
  }
}
