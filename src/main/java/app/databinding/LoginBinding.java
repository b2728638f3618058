/*
 * Hands the views of a twelve-view form to the EditFormBinding base and binds no expressions. The
 * public constructor has mapBindings collect the root into slot 0 and each id in sViewsWithIds
 * into its mapped slot of a thirteen-slot array; the private constructor casts slots 1 to 12 into
 * the base in a fixed order and calls invalidateAll. mDirtyFlags is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the binding's
 * lock.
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
 * Binds activity_update_pwd (the password change screen) to EditFormBinding.
 */
public class LoginBinding extends EditFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so ids start at 1, and each slot must match its cast's position in the
    // private constructor: name_input is slot 3 and is cast to AppCompatEditText there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_label, 1);
    sViewsWithIds.put(R.id.subtitle_label, 2);
    sViewsWithIds.put(R.id.name_input, 3);
    sViewsWithIds.put(R.id.name_label, 4);
    sViewsWithIds.put(R.id.code_input, 5);
    sViewsWithIds.put(R.id.code_label, 6);
    sViewsWithIds.put(R.id.amount_input, 7);
    sViewsWithIds.put(R.id.amount_label, 8);
    sViewsWithIds.put(R.id.left_panel, 9);
    sViewsWithIds.put(R.id.right_panel, 10);
    sViewsWithIds.put(R.id.footer, 11);
    sViewsWithIds.put(R.id.thumbnail, 12);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size, one more than the highest slot; a new view needs a new id here, a
    // larger count and a matching cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    // Lets this binding be found again from its root view.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout binds no expressions; the variables are kept by their setters.
    return false;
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
