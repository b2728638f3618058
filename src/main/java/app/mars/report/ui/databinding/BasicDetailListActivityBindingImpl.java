/*
 * Concrete binding for basic_detail_list_activity. The static tables tell mapBindings which slot
 * of a 24-entry array each view lands in, and the constructor casts those slots into the fields of
 * ListFilterBindingBase. The included head_view has its own binding, kept in mInclude5, which is
 * invalidated, checked for pending work and rebound together with this one. One dirty bit tracks a
 * full rebind.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ListFilterBindingBase;
import com.mj.app.galrotor.R;

/**
 * Binding of the detail group list screen (basic_detail_list_activity): head, filters, sort, the
 * progress summary and the refreshable list.
 */
public class BasicDetailListActivityBindingImpl extends ListFilterBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has 24 slots: the root is at 0, the head_view include at 1, and the 22 ids below
    // take 2 through 23. This count must match the one passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // The root at index 0 holds one include, head_view, whose binding is stored at index 1.
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cgi_create_detail, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.filter_abnormal, 4);
    sViewsWithIds.put(R.id.filter_button, 5);
    sViewsWithIds.put(R.id.filter_layout, 6);
    sViewsWithIds.put(R.id.filter_status, 7);
    sViewsWithIds.put(R.id.filter_supplier, 8);
    sViewsWithIds.put(R.id.item1, 9);
    sViewsWithIds.put(R.id.item2, 10);
    sViewsWithIds.put(R.id.item3, 11);
    sViewsWithIds.put(R.id.line1, 12);
    sViewsWithIds.put(R.id.line2, 13);
    sViewsWithIds.put(R.id.list, 14);
    sViewsWithIds.put(R.id.progress_container, 15);
    sViewsWithIds.put(R.id.search_button, 16);
    sViewsWithIds.put(R.id.secret, 17);
    sViewsWithIds.put(R.id.secret_increment, 18);
    sViewsWithIds.put(R.id.secret_max, 19);
    sViewsWithIds.put(R.id.secret_progress, 20);
    sViewsWithIds.put(R.id.select_all, 21);
    sViewsWithIds.put(R.id.sort, 22);
    sViewsWithIds.put(R.id.swipe, 23);
  }

  /**
   * Bit 0x1 means everything must rebind. All bits start set, and the constructor's invalidateAll
   * replaces them with that one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mInclude5;

  public BasicDetailListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private BasicDetailListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast relies on the slot numbers above; moving a view to another index would put the
    // wrong view in a field or throw ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (app.databinding.HeadViewBinding) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.Spinner) bindings[22]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
        );
    this.mInclude5 = (app.databinding.HeadViewBinding) bindings[1];
    // Marking the head binding as contained routes its rebind requests through this binding.
    setContainedBinding(this.mInclude5);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The head include is invalidated too, so a full rebind here also redoes the head view.
    mInclude5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no dirty bits of its own, pending work can still sit in the head binding.
    return mInclude5.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mInclude5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the work starts, so a change that arrives during the pass marks
      // the binding dirty again. The pass itself only runs the head include.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mInclude5);
  }
}
