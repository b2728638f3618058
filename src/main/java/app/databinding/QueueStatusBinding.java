/*
 * Binds the task request queue dialog layout into seven slots, the root plus six views, passed to
 * its base class with no included layouts and no observed fields. Its ids come from three
 * generated R classes, so each id must exist in the class named on its own line.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rong.imlib.R;

public class QueueStatusBinding extends TaskRequestQueueDialogBinding {

 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIds;
 @NonNull
 public final LinearLayout rootLayout;
 public long dirtyFlags = -1L;
 static {
  includedLayouts = null;
  viewIds = new SparseIntArray();
  viewIds.put(R.id.title, 1);
  viewIds.put(com.torsavio.main.R.id.line1, 2);
  // queueSize fills slot 3 and is the fourth view passed to the base, a TextView.
  viewIds.put(com.mj.app.galrotor.R.id.queueSize, 3);
  viewIds.put(com.torsavio.main.R.id.list, 4);
  viewIds.put(com.mj.app.galrotor.R.id.clear, 5);
  viewIds.put(com.mj.app.galrotor.R.id.restart, 6);
 }

 public QueueStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
 }
 public QueueStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Arguments follow the base's parameter order: clear from slot 5 goes first and title from slot
  // 1 goes last.
  super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
  // Slot 0 is the LinearLayout root, kept in this class's own rootLayout field.
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    // Only 0x1 is set, and executeBindings resets it to zero without touching any view.
    dirtyFlags = 0x1L;
  }
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (dirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
  return variableSet;
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

 @Override
 public void executeBindings() {
  synchronized(this) {
   this.dirtyFlags = 0;
  }
 }
}
