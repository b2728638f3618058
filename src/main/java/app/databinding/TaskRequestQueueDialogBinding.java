/*
 * Holds the six views of the request queue dialog layout for a concrete subclass, and offers a
 * static bind that wraps an already inflated view of that layout. The constructor stores each view
 * once in a final field, and callers then use the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout task_request_queue_dialog, in the shape the data binding compiler gives: one public field for each view
 * QueueStatusBinding passes, in the order of its constructor.
 */
public abstract class TaskRequestQueueDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView line1;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView queueSize;

  @NonNull
  public final TextView restart;

  @NonNull
  public final TextView title;

  public TaskRequestQueueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView clear
      , TextView line1
      , RecyclerView list
      , TextView queueSize
      , TextView restart
      , TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.line1 = line1;
    this.list = list;
    this.queueSize = queueSize;
    this.restart = restart;
    this.title = title;
  }

  /**
   * Passes the app-wide default binding component and this layout's id, so the library builds that
   * layout's binding for the view. The result is cast to this type, so the binding built must be a
   * subclass of it.
   */
  public static TaskRequestQueueDialogBinding bind(@NonNull View view) {
    return (TaskRequestQueueDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.task_request_queue_dialog);
  }
}
