/*
 * Wires the back control and the log RecyclerView of a time-log layout into the generated base
 * binding; the layout has no variables. mapBindings returns the root, back and list views in slots
 * 0 to 2. The constructor hands slots 1 and 2 to the superclass, then calls invalidateAll so a
 * first pass is queued.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.HeadedListBinding2;
import com.mj.app.galrotor.R;

/**
 * Binding of the LPS time log screen (lps_activity_timelog): back and the log list.
 */
public class LpsActivityTimelogBindingImpl extends HeadedListBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    // The constructor casts bindings[2] to RecyclerView and bindings[1] to TextView, so the view
    // behind each id must have that type or the cast fails.
    sViewsWithIds.put(R.id.list, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LpsActivityTimelogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LpsActivityTimelogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
    // requestRebind schedules executeBindings rather than running it, so the flag stays set until
    // that pass clears it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
