/*
 * Holds typed, final references to the views of a list screen: three item TextViews, a searchEd
 * TextView inside a searchTop bar, a sort Spinner, and a RecyclerView next to a
 * SwipeRefreshLayout. A concrete subclass finds these views and passes them to the constructor,
 * which only stores them, so callers can reach each view through a field without looking it up.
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

/**
 * Base binding of layout activity_pl, in the shape the data binding compiler gives: one public field for each view
 * ReportListBinding5 passes, in the order of its constructor.
 */
public abstract class AbstractReportListBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemAbnormal;

  @NonNull
  public final TextView itemPlImages;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView searchEd;

  @NonNull
  public final LinearLayout searchTop;

  @NonNull
  public final Spinner sort;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Arguments are assigned by position. A subclass that swaps two views of the same type, such as
   * itemReport and searchEd (both TextViews), still compiles but puts the wrong view in each
   * field.
   */
  public AbstractReportListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView itemAbnormal
      , TextView itemPlImages
      , TextView itemReport
      , LinearLayout linearLayout
      , RecyclerView list
      , TextView searchEd
      , LinearLayout searchTop
      , Spinner sort
      , SwipeRefreshLayout swipe
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbnormal = itemAbnormal;
    this.itemPlImages = itemPlImages;
    this.itemReport = itemReport;
    this.linearLayout = linearLayout;
    this.list = list;
    this.searchEd = searchEd;
    this.searchTop = searchTop;
    this.sort = sort;
    this.swipe = swipe;
  }
}
