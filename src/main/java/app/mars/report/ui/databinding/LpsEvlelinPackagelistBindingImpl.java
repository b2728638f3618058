/*
 * Binds a package-list layout whose root includes the shared head_view layout as a child binding,
 * next to three text views and a RecyclerView. mapBindings builds the child HeadViewBinding into
 * slot 1 and the id views into slots 2 to 5. The constructor stores the child, attaches it as a
 * contained binding and invalidates both. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to the child after this binding's own step, so the head
 * view is rebound together with this layout.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.StatusListBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the LPS package lists (lps_evlelin_packagelist): head, hatch, count and list.
 */
public class LpsEvlelinPackagelistBindingImpl extends StatusListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Entry 0 means the include sits directly under the root view. Its tag head_view is inflated
    // from R.layout.head_view, and its binding goes into slot 1.
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hatch, 2);
    sViewsWithIds.put(R.id.hatch_title, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.list, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mInclude;

  public LpsEvlelinPackagelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LpsEvlelinPackagelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (app.databinding.HeadViewBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Assigned before the invalidateAll call below, because that method calls
    // mInclude.invalidateAll and would fail on a null field.
    this.mInclude = (app.databinding.HeadViewBinding) bindings[1];
    setContainedBinding(this.mInclude);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    mInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the included head has unexecuted bindings.
    return mInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mInclude.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(mInclude);
  }
}
