/*
 * Gathers the tab's filters, search text, request queue entry, list, refresh layout and empty text
 * by id, and passes them with the root itself to the base binding as typed fields. No data flows
 * through it. The dirty flag is set at construction and by invalidateAll, and it is cleared by
 * executeBindings, which touches no view.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TaskFragmentBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the task tab (fragment_task): filters, the request queue entry and the task list.
 */
public class FragmentTaskBindingImpl extends TaskFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Twelve ids take slots 1 to 12. The root keeps slot 0 and is also handed to the base class as
    // a ConstraintLayout, so the layout's root must be that type or the cast fails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.create_task, 1);
    sViewsWithIds.put(R.id.filter_layout, 2);
    sViewsWithIds.put(R.id.filter_status, 3);
    sViewsWithIds.put(R.id.filter_type, 4);
    sViewsWithIds.put(R.id.head_view, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.request_queue, 7);
    sViewsWithIds.put(R.id.footer_layout, 8);
    sViewsWithIds.put(R.id.search_text, 9);
    sViewsWithIds.put(R.id.swipe, 10);
    sViewsWithIds.put(R.id.empty_text, 11);
    sViewsWithIds.put(R.id.top_layout, 12);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: twelve id'd views plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 says no observable fields are tracked, which is why onFieldChange can always return
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit this binding uses. requestRebind then schedules executeBindings,
      // which resets it to 0.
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
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
