/*
 * Exposes the title bar's back, left and right icons, its title text and its root layout as typed
 * fields. It binds no data, so callers set icons, text and clicks on those views themselves. The
 * dirty flag only records that a rebind is pending between invalidateAll and executeBindings.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.HeadViewBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the shared title bar (head_view): back, left and right icons and the title.
 */
public class HeadViewBindingImpl extends HeadViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4, in this order, feed the first four casts in the constructor.
    sViewsWithIds.put(R.id.head_back, 1);
    sViewsWithIds.put(R.id.head_left, 2);
    sViewsWithIds.put(R.id.head_right, 3);
    sViewsWithIds.put(R.id.head_title, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public HeadViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HeadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root, slot 0, is passed last as the ConstraintLayout field.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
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
    // The flag is read under the same lock as the writes in invalidateAll and executeBindings, so
    // this long value is never seen half written.
    synchronized (this) {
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
