/*
 * Binds the bp list layout by mapping the inflated view tree into a 20-slot array, handing the
 * typed views to its base class and running one included header binding alongside its own dirty
 * flags. Slot 0 is the root, slot 1 is the included head_view, and slots 2 to 19 come from the id
 * table. The header and this binding are invalidated together by invalidateAll, checked together
 * by hasPendingBindings and executed together by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class BpListBinding extends BpListBaseBinding {

 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIds;
 /**
  * Bit 0x1 marks a header change and bit 0x2 a full invalidation; the -1 start value is replaced
  * by the constructor's call to invalidateAll.
  */
 public long dirtyFlags = -1L;
 static {
  includedLayouts = new ViewDataBinding.IncludedLayouts(20);
  // The include sits under the root view (index 0), carries the head_view tag and fills binding
  // slot 1.
  includedLayouts.setIncludes(0, new String[] {"head_view"}, new int[] {1}, new int[] {R.layout.head_view
      });
  viewIds = new SparseIntArray();
  // Each id maps to its slot in the bindings array; R.id.bp lands in slot 2, which is the first
  // view passed to the base constructor.
  viewIds.put(R.id.bp, 2);
  viewIds.put(R.id.linearLayout5, 3);
  viewIds.put(R.id.type_search, 4);
  viewIds.put(R.id.edit_search, 5);
  viewIds.put(R.id.filter, 6);
  viewIds.put(R.id.filterLayout, 7);
  viewIds.put(R.id.filterStatus, 8);
  viewIds.put(R.id.filterName, 9);
  viewIds.put(R.id.filterArea, 10);
  viewIds.put(R.id.head_line, 11);
  viewIds.put(com.torsavio.main.R.id.list, 12);
  viewIds.put(R.id.mms_bp, 13);
  viewIds.put(R.id.bp_measure, 14);
  viewIds.put(R.id.bp_adjustment, 15);
  viewIds.put(R.id.bp_select_all, 16);
  viewIds.put(R.id.cgi_bp, 17);
  viewIds.put(R.id.bp_cgi, 18);
  viewIds.put(R.id.cgi_select_all, 19);
 }

 public BpListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIds));
 }
 public BpListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // The 1 is the local field count: the header is observed as local field 0, which is the case
  // onFieldChange handles.
  super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[16]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (app.databinding.HeadViewBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.TextView) bindings[4]
      );
  setContainedBinding(this.headBinding);
  // Clears the root's layout tag once mapping has read it, then tags the root with this binding so
  // the binding can be found from the view.
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    dirtyFlags = 0x2L;
  }
  headBinding.invalidateAll();
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (dirtyFlags != 0) {
    return true;
   }
  }
  if (headBinding.hasPendingBindings()) {
   return true;
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
  return variableSet;
 }

 @Override
 public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  headBinding.setLifecycleOwner(lifecycleOwner);
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
   case 0 :
    return onHeaderChanged((HeadViewBinding) object, fieldId);
  }
  return false;
 }
 /**
  * Only field id 0 sets the header bit and reports a change; any other id returns false, so no
  * rebind follows.
  */
 public final boolean onHeaderChanged(HeadViewBinding Header, int fieldId) {
  switch (fieldId) {
    case 0: {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
  }
  return false;
 }

 @Override
 public void executeBindings() {
  synchronized(this) {
   // Flags are cleared under the lock before the header runs, so a change that arrives during
   // execution sets fresh bits instead of being lost.
   this.dirtyFlags = 0;
  }
  executeBindingsOn(headBinding);
 }
}
