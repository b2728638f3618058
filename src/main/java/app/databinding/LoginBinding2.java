/*
 * Hands six views of a form to the EditFormBinding2 base and binds no expressions, so the only
 * state is mDirtyFlags. The public constructor lets mapBindings fill a seven-slot array, with the
 * root in slot 0 and the six ids at slots 1 to 6; the private constructor casts them in that
 * order, tags the root and marks the binding dirty so a first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Binds activity_check_new_phone to EditFormBinding2.
 */
public class LoginBinding2 extends EditFormBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_text, 1);
    sViewsWithIds.put(R.id.name_edit, 2);
    sViewsWithIds.put(R.id.value_edit, 3);
    sViewsWithIds.put(R.id.form_layout, 4);
    sViewsWithIds.put(R.id.hint_text, 5);
    sViewsWithIds.put(R.id.unit_text, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the root plus six ids; it must exceed the highest slot in sViewsWithIds or the
    // array has no room for that view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One set bit is enough to mean pending, since nothing here tracks which expression changed.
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
    // The layout binds no expressions; the variables are kept by their setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
