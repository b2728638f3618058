/*
 * Concrete binding for dialog_rule_pl_deail. mapBindings fills an 8-entry array from the id table,
 * and the constructor casts slots 1 to 7 into the seven TextViews of DialogRulePlDeailBinding, the
 * last being the OK button. There are no variables, includes or observed fields. The dirty flags
 * only track whether the next pass, which just clears them, is still due.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.databinding.DialogRulePlDeailBinding;

/**
 * Binding of the package list detail dialog (dialog_rule_pl_deail): six texts and OK.
 */
public class DialogRulePlDeailBindingImpl extends DialogRulePlDeailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root at slot 0 and seven ids at 1 through 7 add up to the 8 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_abnormal, 1);
    sViewsWithIds.put(R.id.item_contract, 2);
    sViewsWithIds.put(R.id.item_max, 3);
    sViewsWithIds.put(R.id.item_port, 4);
    sViewsWithIds.put(R.id.item_principal, 5);
    sViewsWithIds.put(R.id.item_ship, 6);
    sViewsWithIds.put(R.id.ok, 7);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogRulePlDeailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogRulePlDeailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument position must match the base constructor's order. Slot 7, the ok id, is passed
    // as a TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any value other than 0 makes hasPendingBindings report true until executeBindings runs.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
