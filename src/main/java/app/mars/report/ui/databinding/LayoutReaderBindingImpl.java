/*
 * Collects a container, an icon, a title, a content panel and an arrow by id into the base
 * binding's typed fields, and leaves their contents to the caller. It binds nothing. Construction
 * sets the dirty bit and schedules a rebind, and executeBindings clears the bit without touching a
 * view.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardItemBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the reader screen (layout_reader): title, content panel and arrow.
 */
public class LayoutReaderBindingImpl extends CardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 must match the constructor's casts: container, icon, title, content panel,
    // arrow. A mismatch throws ClassCastException when the binding is built.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.head_title, 3);
    sViewsWithIds.put(R.id.content_panel, 4);
    sViewsWithIds.put(R.id.arrow, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root and five id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings is true until it runs.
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
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the same lock that invalidateAll writes with.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
