/*
 * Binds the create form layout: eighteen views, including text labels, edit texts, auto-complete
 * fields for port, terminal and vessel, a task_type spinner and two LinearLayout containers.
 * mapBindings collects them with the root into nineteen slots. The private constructor casts slots
 * 1 to 18 to the superclass's constructor parameters in order, then tags the root and invalidates.
 * The layout has no variables or observables, so rebinding changes no view; it only moves
 * mDirtyFlags from 1 back to 0.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MarsCreateBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the task create/info form (mars_create_activity).
 */
public class MarsCreateActivityBindingImpl extends MarsCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run alphabetically by id name and must match the casts below; for example,
    // task_type at 12 is the Spinner and voyage at 18 is the last EditText.
    sViewsWithIds.put(R.id.add_vessel, 1);
    sViewsWithIds.put(R.id.address_layout, 2);
    sViewsWithIds.put(R.id.complete, 3);
    sViewsWithIds.put(R.id.consignor, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.etf, 6);
    sViewsWithIds.put(R.id.ets, 7);
    sViewsWithIds.put(R.id.more_button, 8);
    sViewsWithIds.put(R.id.more_info, 9);
    sViewsWithIds.put(R.id.port, 10);
    sViewsWithIds.put(R.id.task_name, 11);
    sViewsWithIds.put(R.id.task_type, 12);
    sViewsWithIds.put(R.id.terminal, 13);
    sViewsWithIds.put(R.id.text_etf, 14);
    sViewsWithIds.put(R.id.text_ets, 15);
    sViewsWithIds.put(R.id.vessel, 16);
    sViewsWithIds.put(R.id.vessel_info, 17);
    sViewsWithIds.put(R.id.voyage, 18);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MarsCreateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 19 equals one root slot plus the eighteen ids above, so adding an id needs a
    // larger count and a new superclass parameter.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MarsCreateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields; the remaining arguments are the views in the order the
    // superclass declares them.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.AutoCompleteTextView) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.Spinner) bindings[12]
        , (android.widget.AutoCompleteTextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.AutoCompleteTextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.EditText) bindings[18]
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
    // There are no included bindings, so nothing further needs to be checked.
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
