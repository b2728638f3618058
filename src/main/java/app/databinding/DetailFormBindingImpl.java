/*
 * Binds a form layout of thirteen views with ids (nine EditText inputs, three TextViews and a
 * CheckBox) and exposes each one as a final field. The public constructor has mapBindings walk the
 * inflated tree into a 14-slot array guided by sViewsWithIds, and the private one casts slots 1 to
 * 13 into the fields. The layout binds no expressions, so the dirty flag only marks that a pass is
 * pending. invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Binds common_detail_info, the form of BasicDetailInfoActivity: its views by id.
 */
public class DetailFormBindingImpl extends ViewDataBinding {

  @NonNull
  public final TextView menu;
  @NonNull
  public final EditText shippingMark;
  @NonNull
  public final TextView scanMark;
  @NonNull
  public final EditText cargoName;
  @NonNull
  public final TextView scanName;
  @NonNull
  public final EditText importLength;
  @NonNull
  public final EditText importWidth;
  @NonNull
  public final EditText importHeight;
  @NonNull
  public final EditText importVolume;
  @NonNull
  public final EditText importWeight;
  @NonNull
  public final EditText packingStyle;
  @NonNull
  public final CheckBox isHeavy;
  @NonNull
  public final EditText description;

  /**
   * Null means the layout includes no other layout that has a binding of its own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to the slot of the bindings array that mapBindings fills. Slot 0 is not in
   * this map; the constructor reads it as a View and clears its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu, 1);
    sViewsWithIds.put(R.id.shipping_mark, 2);
    sViewsWithIds.put(R.id.scan_mark, 3);
    sViewsWithIds.put(R.id.cargo_name, 4);
    sViewsWithIds.put(R.id.scan_name, 5);
    sViewsWithIds.put(R.id.import_length, 6);
    sViewsWithIds.put(R.id.import_width, 7);
    sViewsWithIds.put(R.id.import_height, 8);
    sViewsWithIds.put(R.id.import_volume, 9);
    sViewsWithIds.put(R.id.import_weight, 10);
    sViewsWithIds.put(R.id.packing_style, 11);
    sViewsWithIds.put(R.id.is_heavy, 12);
    sViewsWithIds.put(R.id.description, 13);
  }

  /**
   * Starts with every bit set, so a pass is pending from construction. invalidateAll then narrows
   * it to 0x1, the only bit this class uses.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DetailFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: slots 1 to 13 come from sViewsWithIds, plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DetailFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Each cast relies on the view with that id having the field's type. If scan_mark became an
    // EditText, this still passes because EditText extends TextView; the reverse change fails here
    // with a ClassCastException.
    this.menu = (TextView) bindings[1];
    this.shippingMark = (EditText) bindings[2];
    this.scanMark = (TextView) bindings[3];
    this.cargoName = (EditText) bindings[4];
    this.scanName = (TextView) bindings[5];
    this.importLength = (EditText) bindings[6];
    this.importWidth = (EditText) bindings[7];
    this.importHeight = (EditText) bindings[8];
    this.importVolume = (EditText) bindings[9];
    this.importWeight = (EditText) bindings[10];
    this.packingStyle = (EditText) bindings[11];
    this.isHeavy = (CheckBox) bindings[12];
    this.description = (EditText) bindings[13];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so the data binding library can find it again from that
    // view.
    setRootTag(root);
    // Queues a first pass even though executeBindings only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and reset under this same lock in hasPendingBindings and executeBindings,
    // which may run later on another call.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings runs, and again after each invalidateAll.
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
    // The constructor passes a local field count of 0, so no observable is registered and there is
    // never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, because no expression in the layout writes to any view.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
