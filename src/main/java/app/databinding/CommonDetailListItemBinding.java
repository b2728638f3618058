/*
 * Binds one list row that shows a TaskPackListDetail: a selection checkbox with its layout and
 * labels for a title, a task name and a shipping order. The detail is stored through setDetail,
 * which a subclass implements, and is read back through getDetail from mDetail. Two static
 * factories inflate the row's layout. Three more views are not kept in fields: their getters look
 * them up by id on the row's root on each call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

/**
 * Base binding of layout common_detail_list_item, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class CommonDetailListItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox isSelect;

  @NonNull
  public final LinearLayout isSelectLayout;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView shippingOrder;

  @NonNull
  public final TextView taskName;

  /**
   * Null until a subclass's setDetail assigns it. getDetail returns it as it is.
   */
  @Bindable
  protected TaskPackListDetail mDetail;

  public CommonDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox isSelect
      , LinearLayout isSelectLayout
      , TextView itemLabel
      , TextView itemTitle
      , TextView shippingOrder
      , TextView taskName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isSelect = isSelect;
    this.isSelectLayout = isSelectLayout;
    this.itemLabel = itemLabel;
    this.itemTitle = itemTitle;
    this.shippingOrder = shippingOrder;
    this.taskName = taskName;
  }

  /**
   * getDetail reads mDetail, so this method must assign mDetail for getDetail to return the detail
   * that was set.
   */
  public abstract void setDetail(@Nullable TaskPackListDetail detail);

  @Nullable
  public TaskPackListDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static CommonDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters, which is how rows inflated
    // into a parent list keep their width.
    return ViewDataBinding.<CommonDetailListItemBinding>inflateInternal(inflater, R.layout.common_detail_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CommonDetailListItemBinding>inflateInternal(inflater, R.layout.common_detail_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  // The task name and pack list rows and the quantity, which the search result list shows
  // (task_name_layout, pl_layout, quantity).
  @NonNull
  public LinearLayout getTaskNameLayout() {
    // findViewById searches the root and its descendants on every call. The result depends on the
    // layout holding a LinearLayout with this id.
    return getRoot().findViewById(R.id.task_name_layout);
  }

  @NonNull
  public LinearLayout getPlLayout() {
    return getRoot().findViewById(R.id.pl_layout);
  }

  @NonNull
  public TextView getQuantity() {
    // Like the two getters above, this is a fresh tree search each time, so callers binding many
    // rows may want to keep the result.
    return getRoot().findViewById(R.id.quantity);
  }
}
