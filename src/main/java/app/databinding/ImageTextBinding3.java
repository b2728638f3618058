/*
 * Maps the seven views that have ids in the sort archive layout into the fields of
 * SortArchiveBinding. The static table gives each id a slot, mapBindings fills those slots from
 * the view tree, and the private constructor casts each slot to the view type the base expects. No
 * expressions are bound, so a rebind only clears the dirty flag.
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
 * Binds activity_sort_archive to SortArchiveBinding.
 */
public class ImageTextBinding3 extends SortArchiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id gets a fixed slot from 1 to 7, and slot 0 is kept for the root, which is why
    // mapBindings is asked for 8 entries. For example, banner goes to slot 2 and arrives as the
    // second view that the base constructor receives.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.search_input, 3);
    sViewsWithIds.put(R.id.first_label, 4);
    sViewsWithIds.put(R.id.second_label, 5);
    sViewsWithIds.put(R.id.third_label, 6);
    sViewsWithIds.put(R.id.fourth_label, 7);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ImageTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match both the slot numbers above and the parameter order of the base
    // constructor. A view of the wrong type in a slot fails with ClassCastException when the
    // binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.stx.xhb.androidx.XBanner) bindings[2]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3]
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
