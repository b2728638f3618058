/*
 * Declares the binding type for one history row: two text fields, the bound VelriVoHistory item
 * and an abstract setter that a subclass implements. The static inflate methods build the row from
 * its layout, and the short form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.VelriVoHistory;

/**
 * Binding for one VelriVoHistory list item, with two text fields exposed to callers.
 */
public abstract class VelriVoHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Holds the item last given to setVelriVoHistory; the view texts are refreshed from it only when
   * executeBindings runs.
   */
  @Bindable
  public VelriVoHistory mVelriVoHistory;

  public VelriVoHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setVelriVoHistory(@Nullable VelriVoHistory velriVoHistory);

  @NonNull
  public static VelriVoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VelriVoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<VelriVoHistoryItemBinding>inflateInternal(inflater, R.layout.activity_sort_media_history_list_item, root, attachToRoot, component);
  }
}
