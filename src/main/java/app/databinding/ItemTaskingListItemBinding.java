/*
 * Holds the views of a list row for a task in progress and the Task that the row shows. It
 * inflates item_tasking_list_item through two helpers that both use the library's default binding
 * component. Besides the label and report views, the row carries a progress view and a secret
 * layout with three text views named after it. A subclass passes all fourteen views in constructor
 * order and implements setTask, while getTask returns mTask.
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
import com.mj.app.galrotor.common.view.viewutils.CircleProgress;
import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView;

/**
 * Base binding of layout item_tasking_list_item, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ItemTaskingListItemBinding extends ViewDataBinding {

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BadgeTextView goIm;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final TextView itemStartTime;

  @NonNull
  public final TextView itemStartTimeTitle;

  @NonNull
  public final TextView itemWatchReport;

  /**
   * Held as a LinearLayout, so code can change its visibility as a single view.
   */
  @NonNull
  public final LinearLayout secret;

  @NonNull
  public final TextView secretIncrement;

  @NonNull
  public final TextView secretMax;

  @NonNull
  public final TextView secretProgress;

  @NonNull
  public final TextView taskStatus;

  /**
   * Bindable layout variable that getTask returns; it stays null until something assigns it.
   */
  @Bindable
  protected Task mTask;

  public ItemTaskingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CircleProgress circleProgress
      , LinearLayout contentLayout
      , BadgeTextView goIm
      , TextView itemLabel
      , ImageView itemMenu
      , TextView itemReport
      , TextView itemStartTime
      , TextView itemStartTimeTitle
      , TextView itemWatchReport
      , LinearLayout secret
      , TextView secretIncrement
      , TextView secretMax
      , TextView secretProgress
      , TextView taskStatus
      ) {
    // The base constructor runs first, then each parameter goes into the field of the same name.
    // Ten of the fourteen are TextViews, so a subclass that passes two of them in the wrong place
    // still compiles and shows text in the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.contentLayout = contentLayout;
    this.goIm = goIm;
    this.itemLabel = itemLabel;
    this.itemMenu = itemMenu;
    this.itemReport = itemReport;
    this.itemStartTime = itemStartTime;
    this.itemStartTimeTitle = itemStartTimeTitle;
    this.itemWatchReport = itemWatchReport;
    this.secret = secret;
    this.secretIncrement = secretIncrement;
    this.secretMax = secretMax;
    this.secretProgress = secretProgress;
    this.taskStatus = taskStatus;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Same layout and component as the one-argument form, but the caller chooses the parent and
   * whether to attach to it now.
   */
  @NonNull
  public static ItemTaskingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTaskingListItemBinding>inflateInternal(inflater, R.layout.item_tasking_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a row with no parent, so the layout parameters of its root are not applied.
   */
  @NonNull
  public static ItemTaskingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemTaskingListItemBinding>inflateInternal(inflater, R.layout.item_tasking_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }
}
