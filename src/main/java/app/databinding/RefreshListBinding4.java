/*
 * Keeps typed references to a header binding, a list and the swipe-to-refresh container around it,
 * set once in the constructor from whatever a subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {
  @NonNull
  public final HeadViewBinding head;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Stores the three views as given after ViewDataBinding records the root and observed-field
   * count.
   */
  public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HeadViewBinding head, RecyclerView list, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.list = list;
    this.swipe = swipe;
  }
}
