/*
 * Keeps nine view references of a list screen as final public fields, set once by a subclass
 * constructor: a search row, a sort Spinner, a swipe-to-refresh container, a RecyclerView and
 * several text views. It carries no binding logic.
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
 * Base binding of the layout that ReportListBinding3 binds, in the shape the data binding compiler gives: one public field for each view
 * ReportListBinding3 passes, in the order of its constructor.
 */
public abstract class ReportListBaseBinding2 extends ViewDataBinding {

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
   * Arguments must arrive in this order. The first three are all TextView, so swapping
   * itemAbnormal, itemPlImages or itemReport compiles but wires the wrong view to each field.
   */
  public ReportListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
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
