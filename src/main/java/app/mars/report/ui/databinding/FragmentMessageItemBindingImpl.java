/*
 * Finds the nine id'd views of one conversation row and exposes them, typed, through the base
 * binding. The row has no data expressions, so callers set every text and image directly.
 * Construction maps the views, tags the root and marks the binding dirty, and the rebind it
 * schedules only clears that flag.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MessageItemBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of one conversation row (fragment_message_item).
 */
public class FragmentMessageItemBindingImpl extends MessageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow this order: content is bindings[1] and unread is bindings[9]. Changing an
    // entry's number means changing the matching cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.icon_disturb, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.msg_time, 5);
    sViewsWithIds.put(R.id.name_text, 6);
    sViewsWithIds.put(R.id.swipe_layout, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.unread, 9);
  }

  /**
   * All bits stay set until the constructor's invalidateAll reduces them to 0x1. Any nonzero value
   * makes hasPendingBindings report true.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at index 0 and the nine id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.mj.app.galrotor.common.view.viewutils.swipereveallayout.SwipeRevealLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    // Links the binding to its root view so the data binding library can find it from that view
    // later.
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
