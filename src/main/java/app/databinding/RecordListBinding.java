/*
 * Holds typed references to the views of a record-list layout and to its included header binding,
 * each assigned once in the constructor. SelectAllListBinding supplies them from its mapped view
 * array and runs the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView statusView;

  public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadViewBinding headView, TextView titleView, TextView subtitleView, TextView countView,
      LinearLayout contentLayout, RecyclerView recyclerView, ConstraintLayout rootLayout,
      TextView emptyView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.statusView = statusView;
  }
}
