/*
 * Binds one row of a task list and holds a bindable Task. The views are TextViews for name,
 * customer, port or terminal, quantity, description, start and end times, status and type, plus a
 * BadgeTextView, a menu ImageView and a LinearLayout. Rows are created with the static inflate
 * methods, and a concrete subclass fills the view fields. setTask is left to that subclass, while
 * getTask simply returns whatever mTask holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.Task;
import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView;

/**
 * Base binding of layout item_task_list_item, in the shape the data binding compiler gives: one public field for each view
 * TaskItemBinding passes, in the order of its constructor.
 */
public abstract class AbstractTaskItemBinding extends ViewDataBinding {

  @NonNull
  public final BadgeTextView goIm;

  @NonNull
  public final TextView customerView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView itemEndTimeTitle;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final TextView portTerminalView;

  @NonNull
  public final TextView itemPortTitle;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView itemStartTimeTitle;

  @NonNull
  public final TextView taskNameView;

  @NonNull
  public final TextView itemWatchReport;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView taskTypeTitle;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @Bindable
  protected Task mTask;

  /**
   * Twenty-one views are bound by position, and most are TextViews, so a swap still compiles. The
   * order is not alphabetical (customerView follows goIm, portTerminalView precedes
   * itemPortTitle), so a subclass must follow this list exactly rather than the field names.
   */
  public AbstractTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BadgeTextView goIm
      , TextView customerView
      , TextView endTimeView
      , TextView itemEndTimeTitle
      , TextView itemLabel
      , ImageView itemMenu
      , TextView portTerminalView
      , TextView itemPortTitle
      , TextView quantityView
      , TextView descriptionView
      , TextView itemReport
      , TextView startTimeView
      , TextView itemStartTimeTitle
      , TextView taskNameView
      , TextView itemWatchReport
      , LinearLayout linearLayout
      , TextView taskStatus
      , TextView taskTypeTitle
      , TextView textView6
      , TextView textView7
      , TextView textView8
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goIm = goIm;
    this.customerView = customerView;
    this.endTimeView = endTimeView;
    this.itemEndTimeTitle = itemEndTimeTitle;
    this.itemLabel = itemLabel;
    this.itemMenu = itemMenu;
    this.portTerminalView = portTerminalView;
    this.itemPortTitle = itemPortTitle;
    this.quantityView = quantityView;
    this.descriptionView = descriptionView;
    this.itemReport = itemReport;
    this.startTimeView = startTimeView;
    this.itemStartTimeTitle = itemStartTimeTitle;
    this.taskNameView = taskNameView;
    this.itemWatchReport = itemWatchReport;
    this.linearLayout = linearLayout;
    this.taskStatus = taskStatus;
    this.taskTypeTitle = taskTypeTitle;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Abstract, so the concrete binding decides how a Task reaches mTask and the views. Null is
   * allowed, as the annotation says.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    // Reads the field directly and triggers no rebind.
    return mTask;
  }

  @NonNull
  public static AbstractTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given and attachToRoot false, the row takes layout parameters from the parent
    // without being added to it.
    return ViewDataBinding.<AbstractTaskItemBinding>inflateInternal(inflater, R.layout.item_task_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's top-level layout attributes have nothing to resolve against until
    // it is attached.
    return ViewDataBinding.<AbstractTaskItemBinding>inflateInternal(inflater, R.layout.item_task_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }
}
