/*
 * Binds one progress row layout: hatch and space labels, quantity, volume and weight texts in two
 * sets, a progress bar with its text, a show_more image, a nested RecyclerView and three generic
 * text views. mapBindings gathers the root and fifteen id views into sixteen slots. The
 * constructor casts slots 1 to 15 to the superclass fields in its parameter order. Nothing is
 * data-bound, so after construction the only moving part is mDirtyFlags: invalidateAll sets it to
 * 1, hasPendingBindings checks it and executeBindings clears it to 0.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.PagerLoadingItemBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of one hatch or space progress row (lps_pager_loading_item).
 */
public class LpsPagerLoadingItemBindingImpl extends PagerLoadingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids are numbered 1 to 15 in alphabetical order of id name, and the constructor's casts
    // use the same numbers; for example, progress at 6 becomes the ContentLoadingProgressBar
    // argument.
    sViewsWithIds.put(R.id.hatch, 1);
    sViewsWithIds.put(R.id.hatch_layout, 2);
    sViewsWithIds.put(R.id.pre_quantity, 3);
    sViewsWithIds.put(R.id.pre_volume, 4);
    sViewsWithIds.put(R.id.pre_weight, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.progress_text, 7);
    sViewsWithIds.put(R.id.quantity, 8);
    sViewsWithIds.put(R.id.show_more, 9);
    sViewsWithIds.put(R.id.space, 10);
    sViewsWithIds.put(R.id.text_view1, 11);
    sViewsWithIds.put(R.id.text_view2, 12);
    sViewsWithIds.put(R.id.text_view3, 13);
    sViewsWithIds.put(R.id.volume, 14);
    sViewsWithIds.put(R.id.weight, 15);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LpsPagerLoadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 16 covers the root slot plus the fifteen registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LpsPagerLoadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and posts a rebind, so a row that is never bound explicitly still gets
    // one execution pass.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed here, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
