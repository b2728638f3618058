/*
 * Holds the title, input and confirm views of the edit dialog layout and inflates that layout into
 * a binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public abstract class EditDialogBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView title;
 @NonNull
 public final EditText input;
 @NonNull
 public final TextView confirm;

 public EditDialogBinding(Object bindingComponent, View root, int localFieldCount
 , TextView title
 , EditText input
 , TextView confirm
 ) {
  super(bindingComponent, root, localFieldCount);
  this.title = title;
  this.input = input;
  this.confirm = confirm;
 }

 @NonNull
 public static EditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  // Passes the default binding component set on DataBindingUtil, which may be null.
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }
 @Deprecated
 @NonNull
 public static EditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  // The runtime builds the binding for dialog_edit_remake and the result is cast to this class, so
  // that layout's binding must extend it.
  return (EditDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_remake, root, attachToRoot, component);
 }
}
