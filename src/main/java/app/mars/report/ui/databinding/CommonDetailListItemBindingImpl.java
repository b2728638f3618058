/*
 * Concrete binding for common_detail_list_item. mapBindings fills a 7-entry array (the root plus
 * six ids), and the constructor casts it into the base's row views. setDetail stores the
 * TaskPackListDetail and marks it dirty. Bit 0x1 flags a new detail and 0x2 a full invalidation;
 * executeBindings only clears them, since no view expression reads the detail.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CommonDetailListItemBinding;
import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

/**
 * Binding of one detail row (common_detail_list_item); the adapter fills it and hands in the detail.
 */
public class CommonDetailListItemBindingImpl extends CommonDetailListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 follow; slot 0 is the root, which gives the 7 entries counted in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.is_select, 1);
    sViewsWithIds.put(R.id.is_select_layout, 2);
    sViewsWithIds.put(R.id.item_label, 3);
    sViewsWithIds.put(R.id.item_title, 4);
    sViewsWithIds.put(R.id.shipping_order, 5);
    sViewsWithIds.put(R.id.task_name, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CommonDetailListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CommonDetailListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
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
      // 0x2 is the full-invalidation bit, separate from the 0x1 that setDetail sets.
      mDirtyFlags = 0x2L;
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
  public void setDetail(@Nullable TaskPackListDetail detail) {
    // The detail is stored first, then flagged under the lock, then announced as property 2, and
    // only then is a rebind scheduled.
    this.mDetail = detail;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is BR.detail in the mapper's table.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 2 is accepted. A value of another type fails the cast with
    // ClassCastException, and every other id returns false.
    if (2 == variableId) {
      setDetail((TaskPackListDetail) variable);
      return true;
    }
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
