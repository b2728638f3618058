/*
 * Binds the VDS progress screen: an included head_view, plus a back text, a linear layout, a
 * ViewPager and a TabLayout, passed typed to HeadPagerTabBinding. The include's binding is kept in
 * mInclude and shares this binding's lifecycle. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding's single dirty bit first and then
 * on the include. The layout binds no expressions, so a pass ends once the include has run its
 * own.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.HeadPagerTabBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the VDS progress screen (vds_discharge_progress): head, tabs and pager.
 */
public class VdsDischargeProgressBindingImpl extends HeadPagerTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six entries, the same size as the bindings array; only the root declares an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The head_view include under the root is placed at index 1, so bindings[1] holds its binding.
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.linear_layout, 3);
    sViewsWithIds.put(R.id.pager, 4);
    // The four ids fill slots 2 to 5, after the root and the include.
    sViewsWithIds.put(R.id.tab_layout, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mInclude;

  public VdsDischargeProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root, head binding, and four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VdsDischargeProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: the back text at slot 2 comes
    // before the head binding at slot 1. The 1 is the local field count given to the base.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (app.databinding.HeadViewBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        );
    // The same head binding the base receives, kept so the overrides can forward to it.
    this.mInclude = (app.databinding.HeadViewBinding) bindings[1];
    // Registers this binding as the include's parent, so the include's rebind requests go through
    // this binding.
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
    // A full refresh of this screen also redoes the head.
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
    // If the parent is clean, the head's pending state decides the result.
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
    // Hands the include the same owner as this binding; without this line the include keeps its
    // previous owner.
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
    // Runs the head's pass after this binding's flags are cleared.
    executeBindingsOn(mInclude);
  }
}
