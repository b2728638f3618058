/*
 * Collects the report template form's fifteen views (ten EditTexts and five ImageViews) through
 * mapBindings and hands them, typed, to the CompanyInfoBindingBase constructor. The layout binds
 * no expressions, so the remaining methods only track whether a pass is due. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's own lock. The
 * constructor sets one dirty bit and schedules a pass, and the pass clears the bit without writing
 * to any view.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CompanyInfoBindingBase;
import com.mj.app.galrotor.R;

/**
 * Binding of the report template form (report_config_update_activity): company texts and images.
 */
public class ReportConfigUpdateActivityBindingImpl extends CompanyInfoBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
    // these fifteen ids fill slots 1 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address, 1);
    sViewsWithIds.put(R.id.address_en, 2);
    sViewsWithIds.put(R.id.company_name, 3);
    sViewsWithIds.put(R.id.cover, 4);
    sViewsWithIds.put(R.id.email, 5);
    sViewsWithIds.put(R.id.fax, 6);
    sViewsWithIds.put(R.id.postal_code, 7);
    sViewsWithIds.put(R.id.report_footer, 8);
    sViewsWithIds.put(R.id.report_header, 9);
    sViewsWithIds.put(R.id.signature, 10);
    sViewsWithIds.put(R.id.stamper, 11);
    sViewsWithIds.put(R.id.telephone, 12);
    sViewsWithIds.put(R.id.template_name, 13);
    sViewsWithIds.put(R.id.water_mark, 14);
    sViewsWithIds.put(R.id.website, 15);
  }

  /**
   * Every bit starts set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to the single 0x1 bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ReportConfigUpdateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 16: the root at index 0 plus the fifteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ReportConfigUpdateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of local fields the base tracks. Each cast must match the view's real
    // class in the layout; if it differs, a ClassCastException is thrown when the screen inflates.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.EditText) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it from
    // the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough, because the layout has nothing else whose change needs tracking.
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
   * Accepts any id and keeps nothing, so a call changes no view.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change can need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, because there is no expression to write into the
    // views. After this, hasPendingBindings returns false until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
