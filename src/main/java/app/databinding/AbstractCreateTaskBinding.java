/*
 * Holds the views of the lps_create_pl_dialog layout in final fields and inflates that layout.
 * Both inflate methods go through the data binding runtime, which builds the concrete subclass
 * registered for the layout and returns it typed as this class.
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

/**
 * Base binding of layout lps_create_pl_dialog, in the shape the data binding compiler gives: one public field for each view
 * CreateTaskBinding passes, in the order of its constructor.
 */
public abstract class AbstractCreateTaskBinding extends ViewDataBinding {

  @NonNull
  public final EditText bl;

  @NonNull
  public final TextView create;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toCreate;

  /**
   * The subclass must pass the views in exactly this order: five arguments are TextViews, so a
   * swapped pair still compiles but puts the wrong widget in a field.
   */
  public AbstractCreateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EditText bl
      , TextView create
      , TextView line2
      , TextView textView3
      , TextView title
      , TextView toCreate
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bl = bl;
    this.create = create;
    this.line2 = line2;
    this.textView3 = textView3;
    this.title = title;
    this.toCreate = toCreate;
  }

  @NonNull
  public static AbstractCreateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The runtime resolves lps_create_pl_dialog through the registered mappers, so the returned
    // object is a concrete subclass, never this abstract type.
    return ViewDataBinding.<AbstractCreateTaskBinding>inflateInternal(inflater, R.layout.lps_create_pl_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view comes back detached and the parent's
    // layout params are not applied, so the caller must add getRoot() itself.
    return ViewDataBinding.<AbstractCreateTaskBinding>inflateInternal(inflater, R.layout.lps_create_pl_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
