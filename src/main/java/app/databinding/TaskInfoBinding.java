/*
 * Abstract binding for the fragment_task_task_info layout: it stores twenty-two view references
 * and a Task, and its static inflate methods create the concrete binding registered for that
 * layout. Callers inflate first, then pass a Task to setTask, which a subclass implements. getTask
 * returns the protected field, which this class never writes itself. Screens read the final view
 * fields directly rather than looking views up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.Task;

/**
 * Base binding of layout fragment_task_task_info, in the shape the data binding compiler gives: one public field for each view
 * TaskInfoBinding2 passes, in the order of its constructor.
 */
public abstract class TaskInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutTaskHead;

  @NonNull
  public final TextView taskStatusText;

  @NonNull
  public final TextView taskTimeText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView taskCodeText;

  @NonNull
  public final LinearLayout portLayout;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final ConstraintLayout qtyLayout;

  @NonNull
  public final ContentLoadingProgressBar quantityBar;

  @NonNull
  public final LinearLayout rbtLayout;

  @NonNull
  public final LinearLayout rdtLayout;

  @NonNull
  public final TextView photosCountText;

  @NonNull
  public final LinearLayout taskInfo;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView titlePort;

  @NonNull
  public final TextView titleQuantity;

  @NonNull
  public final TextView titleVessel;

  @NonNull
  public final TextView titleVolume;

  @NonNull
  public final LinearLayout vesselLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ContentLoadingProgressBar volumeBar;

  @NonNull
  public final ConstraintLayout volumeLayout;

  @Bindable
  protected Task task;

  /**
   * Two pairs of parameters share a type and are easy to swap. quantityBar and volumeBar are both
   * ContentLoadingProgressBar, and qtyLayout and volumeLayout are both ConstraintLayout, so a
   * swapped call compiles but shows quantity in the volume bar.
   */
  public TaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout layoutTaskHead
      , TextView taskStatusText
      , TextView taskTimeText
      , LinearLayout descriptionLayout
      , TextView taskCodeText
      , LinearLayout portLayout
      , TextView taskNameText
      , ConstraintLayout qtyLayout
      , ContentLoadingProgressBar quantityBar
      , LinearLayout rbtLayout
      , LinearLayout rdtLayout
      , TextView photosCountText
      , LinearLayout taskInfo
      , TextView remarkText
      , TextView titlePort
      , TextView titleQuantity
      , TextView titleVessel
      , TextView titleVolume
      , LinearLayout vesselLayout
      , TextView submitText
      , ContentLoadingProgressBar volumeBar
      , ConstraintLayout volumeLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTaskHead = layoutTaskHead;
    this.taskStatusText = taskStatusText;
    this.taskTimeText = taskTimeText;
    this.descriptionLayout = descriptionLayout;
    this.taskCodeText = taskCodeText;
    this.portLayout = portLayout;
    this.taskNameText = taskNameText;
    this.qtyLayout = qtyLayout;
    this.quantityBar = quantityBar;
    this.rbtLayout = rbtLayout;
    this.rdtLayout = rdtLayout;
    this.photosCountText = photosCountText;
    this.taskInfo = taskInfo;
    this.remarkText = remarkText;
    this.titlePort = titlePort;
    this.titleQuantity = titleQuantity;
    this.titleVessel = titleVessel;
    this.titleVolume = titleVolume;
    this.vesselLayout = vesselLayout;
    this.submitText = submitText;
    this.volumeBar = volumeBar;
    this.volumeLayout = volumeLayout;
  }

  /**
   * What storing a task triggers is left to the concrete binding. The annotation allows null.
   */
  public abstract void setTask(@Nullable Task task);

  /**
   * Returns null until a subclass has stored a task.
   */
  @Nullable
  public Task getTask() {
    return task;
  }

  /**
   * Inflates fragment_task_task_info through the default DataBindingComponent. root supplies
   * layout parameters and, when attachToRoot is true, also receives the new view as a child.
   */
  @NonNull
  public static TaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TaskInfoBinding>inflateInternal(inflater, R.layout.fragment_task_task_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root view gets no
   * parent layout parameters until it is added somewhere.
   */
  @NonNull
  public static TaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TaskInfoBinding>inflateInternal(inflater, R.layout.fragment_task_task_info, null, false, DataBindingUtil.getDefaultComponent());
  }
}
