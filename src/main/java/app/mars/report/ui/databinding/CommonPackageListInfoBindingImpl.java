/*
 * Concrete binding for common_package_list_info. mapBindings walks the form and fills a 16-entry
 * array, and the constructor casts its slots into the EditText, Spinner, TextView and LinearLayout
 * fields of ReportEditBindingBase. The layout has no includes and no variables. Its one dirty bit
 * only records that a first or forced pass is due, and executeBindings just clears it.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ReportEditBindingBase;
import com.mj.app.galrotor.R;

/**
 * Binding of the package list info form (common_package_list_info).
 */
public class CommonPackageListInfoBindingImpl extends ReportEditBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and the 15 ids take 1 through 15, which is why 16 is passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.acceptance, 1);
    sViewsWithIds.put(R.id.acceptance_layout, 2);
    sViewsWithIds.put(R.id.bl, 3);
    sViewsWithIds.put(R.id.contact, 4);
    sViewsWithIds.put(R.id.contact_phone, 5);
    sViewsWithIds.put(R.id.contract, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.file, 8);
    sViewsWithIds.put(R.id.length_unit, 9);
    sViewsWithIds.put(R.id.more_button, 10);
    sViewsWithIds.put(R.id.more_info, 11);
    sViewsWithIds.put(R.id.pod, 12);
    sViewsWithIds.put(R.id.pod_title, 13);
    sViewsWithIds.put(R.id.shipper, 14);
    sViewsWithIds.put(R.id.weight_unit, 15);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CommonPackageListInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CommonPackageListInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, which here matches slot order. A
    // slot holding a view of another type would throw ClassCastException at this cast.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Spinner) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.EditText) bindings[14]
        , (android.widget.Spinner) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first scheduled pass runs.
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
      // Any set bit means a pass is still due; nothing else here can hold pending work.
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
