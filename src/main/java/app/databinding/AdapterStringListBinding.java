package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout adapter_string_list, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class AdapterStringListBinding extends ViewDataBinding {

  @NonNull
  public final TextView text;

  public AdapterStringListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView text
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static AdapterStringListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterStringListBinding>inflateInternal(inflater, R.layout.adapter_string_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AdapterStringListBinding>inflateInternal(inflater, R.layout.adapter_string_list, null, false, DataBindingUtil.getDefaultComponent());
  }
}
