/*
 * Connects the views of the goods page layout to the generated superclass: an action text, cargo,
 * size and weight texts, an image banner, a spinner, two auto-complete fields and a radio group.
 * The layout has no variables, so the binding's work is only structural. mapBindings fills ten
 * slots, and the constructor casts slots 1 to 9 in the superclass's parameter order. The dirty
 * flag only records whether the scheduled, empty executeBindings has run yet.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LpsPagerLoadingGoodsBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the LPS goods page (lps_pager_loading_goods): bill, detail, photo type and images.
 */
public class LpsPagerLoadingGoodsBindingImpl extends LpsPagerLoadingGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.cargo_name, 2);
    // The constructor casts this view to XBanner, so a different widget class here would throw
    // ClassCastException when the binding is built.
    sViewsWithIds.put(R.id.imgs, 3);
    sViewsWithIds.put(R.id.pl_size, 4);
    sViewsWithIds.put(R.id.pl_weight, 5);
    sViewsWithIds.put(R.id.select_bl, 6);
    sViewsWithIds.put(R.id.select_detail, 7);
    sViewsWithIds.put(R.id.select_site, 8);
    sViewsWithIds.put(R.id.select_type, 9);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LpsPagerLoadingGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 and the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LpsPagerLoadingGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.stx.xhb.androidx.XBanner) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.AutoCompleteTextView) bindings[7]
        , (android.widget.AutoCompleteTextView) bindings[8]
        , (android.widget.RadioGroup) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues the initial pass; hasPendingBindings reports true until that pass runs.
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

  /**
   * Accepts every id and returns true without storing anything, since there is nothing to bind.
   */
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
