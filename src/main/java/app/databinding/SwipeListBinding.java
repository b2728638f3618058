/*
 * Holds typed references to a swipe-to-refresh list screen. It has title, subtitle, empty, count
 * and hint texts, top and bottom panels, an included header binding, a RecyclerView, a sort
 * Spinner and the SwipeRefreshLayout. The constructor stores each view once. Two getters give the
 * spinner and the refresh layout under other names, and each returns the same object as its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final HeadViewBinding headerInclude;

  @NonNull
  public final TextView subtitle;

  /**
   * Separate empty-state and count texts let callers swap between "no items" and a count without
   * touching the list itself.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final SwipeRefreshLayout refresher;

  public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, HeadViewBinding headerInclude, TextView subtitle, TextView emptyText,
      TextView countText, LinearLayout topPanel, RecyclerView list, TextView hintText,
      LinearLayout bottomPanel, Spinner sortSpinner, SwipeRefreshLayout refresher) {
    // The base binding is created first. Each view is then stored as passed, with no null check
    // beyond the annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.headerInclude = headerInclude;
    this.subtitle = subtitle;
    this.emptyText = emptyText;
    this.countText = countText;
    this.topPanel = topPanel;
    this.list = list;
    this.hintText = hintText;
    this.bottomPanel = bottomPanel;
    this.sortSpinner = sortSpinner;
    this.refresher = refresher;
  }

  /** The sort spinner and the refresh layout under the names the pack list screen reads. */
  @NonNull
  public Spinner getSort() {
    return sortSpinner;
  }

  @NonNull
  public SwipeRefreshLayout getSwipe() {
    return refresher;
  }
}
