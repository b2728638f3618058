/*
 * Binds a layout made of a title bar, tabs and a pager to the generated superclass, with no data
 * variables. mapBindings gathers the root plus seven id views into an eight-slot array. The
 * constructor casts slots 1 to 7, in the superclass's parameter order, to two ImageViews, a
 * TextView, a ConstraintLayout, a ViewPager, another TextView and a TabLayout, then queues the
 * first rebind. After that the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TabPagerBinding2;
import com.mj.app.galrotor.R;

/**
 * Binding of the group stow/discharge pager screens (lps_group_stow): title bar, tabs and pager.
 */
public class LpsGroupStowBindingImpl extends TabPagerBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each index fixes a position in the constructor's casts below, so changing an index here
    // means changing the matching cast and superclass argument.
    sViewsWithIds.put(R.id.head_left, 1);
    sViewsWithIds.put(R.id.head_right, 2);
    sViewsWithIds.put(R.id.head_title, 3);
    sViewsWithIds.put(R.id.head_view, 4);
    sViewsWithIds.put(R.id.pager, 5);
    sViewsWithIds.put(R.id.subtitle, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LpsGroupStowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 is the root slot plus indices 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LpsGroupStowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no included bindings, so this flag alone decides the answer.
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
