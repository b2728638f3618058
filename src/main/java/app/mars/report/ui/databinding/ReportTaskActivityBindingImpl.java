/*
 * Binds the task report screen: an included head_view, plus a title, a list and a footer, all
 * passed typed to RecyclerPanelBinding. The include has a binding of its own, which this binding
 * keeps in mInclude and drives. Invalidation, pending checks, the lifecycle owner and each pass
 * are forwarded to it. A pass clears this binding's single dirty bit and then runs the include's
 * pass, since nothing here is bound from expressions.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.RecyclerPanelBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the task report screen (report_task_activity): head and report list.
 */
public class ReportTaskActivityBindingImpl extends RecyclerPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the bindings array. Only slot 0, the root, declares an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The head_view include inside the root is given index 1, so bindings[1] holds its binding
    // rather than a plain view.
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.list, 3);
    sViewsWithIds.put(R.id.footer, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mInclude;

  public ReportTaskActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, the head binding at 1, and title, list and footer at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReportTaskActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1, against 0 in the include-free bindings, is the local field count given to the base.
    // The head binding is passed first, ahead of the three views.
    super(bindingComponent, root, 1
        , (app.databinding.HeadViewBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The same object the base receives, kept here so the overrides below can forward calls to the
    // include.
    this.mInclude = (app.databinding.HeadViewBinding) bindings[1];
    // Makes this binding the include's parent, so a rebind that the include requests is carried
    // out through this binding's pass.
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
    // Invalidating the include as well means a full refresh redoes the head, not only this layout.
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
    // A clean parent still reports pending work while the head has any.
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
    // Passes the same lifecycle owner to the include; without this line the include keeps whatever
    // owner it had.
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
    // Runs the include's pending bindings after this binding's own flags have been cleared.
    executeBindingsOn(mInclude);
  }
}
