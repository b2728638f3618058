/*
 * Binds the compose layout by mapping the inflated tree into a 14-slot array with no included
 * layouts and passing the typed views to the base class in constructor order. It observes no local
 * fields and sets no variables, so its flag only records that a first binding pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class ComposeBinding extends ComposeBaseBinding {

 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIds;
 public long dirtyFlags = -1L;
 static {
  includedLayouts = null;
  // Slot 0 is the root and these ids fill slots 1 to 13, so head_go_back is slot 1 and becomes the
  // second view passed to the base constructor.
  viewIds = new SparseIntArray();
  viewIds.put(R.id.head_go_back, 1);
  viewIds.put(R.id.send, 2);
  viewIds.put(com.torsavio.main.R.id.content, 3);
  viewIds.put(R.id.imageList, 4);
  viewIds.put(R.id.videoLayout, 5);
  viewIds.put(R.id.videos, 6);
  viewIds.put(R.id.video_button, 7);
  viewIds.put(R.id.linkLayout, 8);
  viewIds.put(R.id.linkImage, 9);
  viewIds.put(R.id.linkMsg, 10);
  viewIds.put(R.id.locationLayout, 11);
  viewIds.put(R.id.locationIcon, 12);
  viewIds.put(R.id.location, 13);
 }

 public ComposeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
 }
 public ComposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Arguments follow the base constructor's parameters, not slot order; the 0 is the local field
  // count, which is why onFieldChange returns false.
  super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.ImageView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      );
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    // After construction, 0x1 is the only bit this class sets.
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
