/*
 * Binds the media item layout by mapping its tree into six slots and passing them to the media
 * item base in that base's parameter order. It keeps its own rootLayout field for slot 0, observes
 * no fields and sets no variables, so binding only clears a single pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class MediaItemLayoutBinding extends MediaItemBinding {

 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIds;
 @NonNull
 public final ConstraintLayout rootLayout;
 public long dirtyFlags = -1L;
 static {
  includedLayouts = null;
  viewIds = new SparseIntArray();
  // Slot 1 holds img, an ImageViewer, which becomes the base's image field; des in slot 5 becomes
  // description.
  viewIds.put(R.id.img, 1);
  viewIds.put(R.id.video_button, 2);
  viewIds.put(R.id.select_del, 3);
  viewIds.put(R.id.imageView, 4);
  viewIds.put(R.id.des, 5);
 }

 public MediaItemLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
 }
 public MediaItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (com.mj.app.ui.imageview.ImageViewer) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
  // The root is read from slot 0 after the base constructor, and its layout tag is cleared before
  // this binding tags the root.
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    // 0x1 marks the single pending pass, which executeBindings clears.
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
