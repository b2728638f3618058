/*
 * Concrete binding for activity_search_main: at construction it looks up six views by id, hands
 * them to SearchBindingBase, marks the root as owned by this binding and requests a first binding
 * pass. The dirty flag is its only mutable state. invalidateAll sets the flag and executeBindings
 * clears it, and because the layout binds no expressions, a pass does nothing but reset that flag.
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
 * Binds activity_search_main (the main search screen) to SearchBindingBase.
 */
public class SearchBinding2 extends SearchBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
    // the root, so back_button lands in slot 1 and tag in slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.clear_history_button, 2);
    sViewsWithIds.put(R.id.edit_search, 3);
    sViewsWithIds.put(R.id.scan_button, 4);
    sViewsWithIds.put(R.id.search_button, 5);
    sViewsWithIds.put(R.id.tag, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public SearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots: one for the root plus one for each of the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.mj.app.flowlayout.TagFlowLayout) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding in the root's tag, so DataBindingUtil.getBinding on that view returns
    // this object.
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
