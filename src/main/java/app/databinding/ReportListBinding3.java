/*
 * Binds the report list layout by mapping its tree into eleven slots, with the shared header
 * included at slot 1, and passing the other views to its base class. It keeps the header binding
 * and the root in its own fields and runs the header along with itself: invalidating, checking for
 * pending work, setting the lifecycle owner and executing all reach both. Unlike the bp list
 * binding it declares no local fields, so header changes do not arrive through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class ReportListBinding3 extends ReportListBaseBinding2 {

 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIds;
 @NonNull
 public final LinearLayout rootLayout;
 @Nullable
 public final HeadViewBinding headBinding;
 public long dirtyFlags = -1L;
 static {
  includedLayouts = new ViewDataBinding.IncludedLayouts(11);
  // The include is inside the root (index 0) under the head_view tag and fills slot 1.
  includedLayouts.setIncludes(0, new String[] {"head_view"}, new int[] {1}, new int[] {R.layout.head_view
      });
  viewIds = new SparseIntArray();
  // sort in slot 2 is a Spinner, the next-to-last view passed to the base.
  viewIds.put(R.id.sort, 2);
  viewIds.put(R.id.search_top, 3);
  viewIds.put(R.id.search_ed, 4);
  viewIds.put(R.id.swipe, 5);
  viewIds.put(com.torsavio.main.R.id.list, 6);
  viewIds.put(R.id.linearLayout, 7);
  viewIds.put(R.id.item_pl_images, 8);
  viewIds.put(R.id.item_report, 9);
  viewIds.put(R.id.item_abnormal, 10);
 }

 public ReportListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
 }
 public ReportListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.Spinner) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      );
  // The header comes from slot 1 and is set before the constructor's invalidateAll, which calls
  // into it.
  this.headBinding = (app.databinding.HeadViewBinding) bindings[1];
  setContainedBinding(this.headBinding);
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    dirtyFlags = 0x1L;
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
  // With a local field count of 0 there is nothing observed, so every change notification is
  // ignored.
  return false;
 }

 @Override
 public void executeBindings() {
  synchronized(this) {
   this.dirtyFlags = 0;
  }
  executeBindingsOn(headBinding);
 }
}
