package app.base.shared.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding of layout activity_rule_check_report, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ActivityRuleCheckReportBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipe;

  public ActivityRuleCheckReportBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView emptyView
      , RecyclerView list
      , SwipeRefreshLayout swipe
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
    this.swipe = swipe;
  }
}
