/*
 * Collects twelve views of the VDS main layout (title and subtitle texts, head icons and texts, a
 * tab container, a ViewPager and a TabLayout) and passes them typed to TabPagerBinding. No
 * expressions are bound. The constructor sets one dirty bit and schedules a pass, and the pass
 * only clears it.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TabPagerBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the VDS main screen (vds_mian_view): title bar, tabs and pager.
 */
public class VdsMianViewBindingImpl extends TabPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_icon, 2);
    sViewsWithIds.put(R.id.head_left, 3);
    sViewsWithIds.put(R.id.head_right, 4);
    sViewsWithIds.put(R.id.head_title, 5);
    // head_view is the id of a ConstraintLayout here, not an include. With sIncludes null, slot 6
    // holds a plain view.
    sViewsWithIds.put(R.id.head_view, 6);
    sViewsWithIds.put(R.id.name_text, 7);
    sViewsWithIds.put(R.id.code_text, 8);
    sViewsWithIds.put(R.id.tab_container, 9);
    sViewsWithIds.put(R.id.pager, 10);
    sViewsWithIds.put(R.id.subtitle, 11);
    // The twelve ids fill slots 1 to 12, after the root at 0.
    sViewsWithIds.put(R.id.tab_layout, 12);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public VdsMianViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus twelve ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private VdsMianViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six TextViews, two ImageViews, a ConstraintLayout, a LinearLayout, a ViewPager and a
    // TabLayout. If any view in the layout is of another class, its cast throws on inflation.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.google.android.material.tabs.TabLayout) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    // Puts this binding in the root's tag so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Reached from the constructor as well, replacing the all-ones start with this single bit.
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
    // No include exists, so the flag is the only pending state.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a pass does in this layout.
      mDirtyFlags = 0;
    }
  }
}
