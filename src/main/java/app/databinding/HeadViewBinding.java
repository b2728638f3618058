package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Header bar binding that other layouts include. The including binding forwards invalidation,
 * pending checks and the lifecycle owner to it.
 */
public abstract class HeadViewBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final ImageView headBack;
 @NonNull
 public final ImageView headLeft;
 @NonNull
 public final ImageView headRight;
 @NonNull
 public final TextView headTitle;
 @NonNull
 public final ConstraintLayout headView;

 /**
  * Views are passed by position. The three ImageViews share a type, so a wrong order still
  * compiles.
  */
 public HeadViewBinding(Object bindingComponent, View root, int localFieldCount
 , ImageView headBack
 , ImageView headLeft
 , ImageView headRight
 , TextView headTitle
 , ConstraintLayout headView
 ) {
  super(bindingComponent, root, localFieldCount);
  this.headBack = headBack;
  this.headLeft = headLeft;
  this.headRight = headRight;
  this.headTitle = headTitle;
  this.headView = headView;
 }

 /** head_right under the name one screen reads (VdsGDSListActivity). */
 public ImageView getRightIcon() {
  return headRight;
 }

 /** head_title and head_back under the names the screens read: headTitle and headBack. */
 public TextView getHeadTitle() {
  return titleText;
 }

 public ImageView getHeadBack() {
  return leftIcon;
 }

 /** head_left under its layout id, as the user tab reads it. */
 public ImageView getHeadLeft() {
  return middleIcon;
 }

 /** head_right under its layout id, as the screens that include this header name it. */
 public ImageView getHeadRight() {
  return rightIcon;
 }
}
