/*
 * Concrete binding for dialog_edit_remake. mapBindings fills a 4-entry array, and the constructor
 * casts slots 1 to 3 into EditDialogBinding's OK button, edit field and title. The binding holds
 * no variables, so its single dirty bit only marks that a pass is due; that pass does nothing but
 * clear the bit.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EditDialogBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the remark edit dialog (dialog_edit_remake): the edit field and its OK button.
 */
public class DialogEditRemakeBindingImpl extends EditDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the three ids give the 4 entries counted below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_ok, 1);
    sViewsWithIds.put(R.id.edit, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogEditRemakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogEditRemakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the base constructor. button_ok sits in slot 1 and is passed as a
    // TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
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
      // Any set bit reports pending work; there is no include to consult.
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
