/*
 * Holds the views of one row in a task list and the Task that the row shows, and builds itself
 * from item_tasked_list_item through two inflate helpers. A subclass passes the six views in
 * constructor order and implements setTask, while getTask returns mTask.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Base binding of layout item_tasked_list_item, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ItemTaskedListItemBinding extends ViewDataBinding {

  @NonNull
  public final BadgeTextView goIm;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final TextView itemWatchReport;

  @NonNull
  public final TextView taskStatus;

  /**
   * Null until a task is assigned, and getTask passes that null on.
   */
  @Bindable
  protected Task mTask;

  public ItemTaskedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BadgeTextView goIm
      , TextView itemLabel
      , ImageView itemMenu
      , TextView itemReport
      , TextView itemWatchReport
      , TextView taskStatus
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goIm = goIm;
    this.itemLabel = itemLabel;
    this.itemMenu = itemMenu;
    this.itemReport = itemReport;
    this.itemWatchReport = itemWatchReport;
    this.taskStatus = taskStatus;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Adds the row to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters. An adapter can therefore pass its parent and false, then add the view itself.
   */
  @NonNull
  public static ItemTaskedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTaskedListItemBinding>inflateInternal(inflater, R.layout.item_tasked_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the width and
   * height set on the row's root are dropped.
   */
  @NonNull
  public static ItemTaskedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemTaskedListItemBinding>inflateInternal(inflater, R.layout.item_tasked_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }
}
