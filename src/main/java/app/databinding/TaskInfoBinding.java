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
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout portLayout;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ConstraintLayout qtyLayout;

  @NonNull
  public final ContentLoadingProgressBar quantityBar;

  @NonNull
  public final LinearLayout rbtLayout;

  @NonNull
  public final LinearLayout rdtLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout taskInfo;

  @NonNull
  public final TextView title;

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
  public final TextView vesselName;

  @NonNull
  public final ContentLoadingProgressBar volumeBar;

  @NonNull
  public final ConstraintLayout volumeLayout;

  @Bindable
  protected Task mTask;

  public TaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout actionLayout
      , TextView address
      , TextView close
      , LinearLayout descriptionLayout
      , TextView emptyView
      , LinearLayout portLayout
      , TextView progress
      , ConstraintLayout qtyLayout
      , ContentLoadingProgressBar quantityBar
      , LinearLayout rbtLayout
      , LinearLayout rdtLayout
      , TextView status
      , LinearLayout taskInfo
      , TextView title
      , TextView titlePort
      , TextView titleQuantity
      , TextView titleVessel
      , TextView titleVolume
      , LinearLayout vesselLayout
      , TextView vesselName
      , ContentLoadingProgressBar volumeBar
      , ConstraintLayout volumeLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.address = address;
    this.close = close;
    this.descriptionLayout = descriptionLayout;
    this.emptyView = emptyView;
    this.portLayout = portLayout;
    this.progress = progress;
    this.qtyLayout = qtyLayout;
    this.quantityBar = quantityBar;
    this.rbtLayout = rbtLayout;
    this.rdtLayout = rdtLayout;
    this.status = status;
    this.taskInfo = taskInfo;
    this.title = title;
    this.titlePort = titlePort;
    this.titleQuantity = titleQuantity;
    this.titleVessel = titleVessel;
    this.titleVolume = titleVolume;
    this.vesselLayout = vesselLayout;
    this.vesselName = vesselName;
    this.volumeBar = volumeBar;
    this.volumeLayout = volumeLayout;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static TaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TaskInfoBinding>inflateInternal(inflater, R.layout.fragment_task_task_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TaskInfoBinding>inflateInternal(inflater, R.layout.fragment_task_task_info, null, false, DataBindingUtil.getDefaultComponent());
  }
}
