package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a list inside a swipe-to-refresh layout, under the included head view.
 */
public abstract class RefreshListBinding4 extends ViewDataBinding {
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HeadViewBinding headView, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}
