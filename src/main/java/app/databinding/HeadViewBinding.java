/*
 * Holds the five views of the shared head_view header, which other bindings here include, and
 * exposes them through getters named after the layout ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeadViewBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final ImageView leftIcon;
 @NonNull
 public final ImageView middleIcon;
 @NonNull
 public final ImageView rightIcon;
 @NonNull
 public final TextView titleText;
 @NonNull
 public final ConstraintLayout headerLayout;

 public HeadViewBinding(Object bindingComponent, View root, int localFieldCount
 , ImageView leftIcon
 , ImageView middleIcon
 , ImageView rightIcon
 , TextView titleText
 , ConstraintLayout headerLayout
 ) {
  // Each view is stored once after the base constructor; the getters below only read these fields.
  super(bindingComponent, root, localFieldCount);
  this.leftIcon = leftIcon;
  this.middleIcon = middleIcon;
  this.rightIcon = rightIcon;
  this.titleText = titleText;
  this.headerLayout = headerLayout;
 }

 /** The header's views under their layout ids (head_back, head_left, head_right, head_title, head_view), as the screens read them. */
 public ImageView getHeadBack() {
  return leftIcon;
 }

 /**
  * Returns middleIcon; the back getter is the one that returns leftIcon.
  */
 public ImageView getHeadLeft() {
  return middleIcon;
 }

 public ImageView getHeadRight() {
  return rightIcon;
 }

 public TextView getHeadTitle() {
  return titleText;
 }

 public ConstraintLayout getHeadView() {
  return headerLayout;
 }
}
