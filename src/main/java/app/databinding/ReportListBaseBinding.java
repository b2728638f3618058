/*
 * Stores twenty-three views of the cgi_activity_detail screen, plus the binding of an included
 * header, as final public fields that a concrete subclass fills once through the constructor.
 * Screens read these fields directly instead of calling findViewById. The class holds no data
 * variables and no binding logic, so rebinding and lifecycle handling come from ViewDataBinding
 * and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mj.app.galrotor.common.view.viewutils.MarsSpinner;

/**
 * Base binding of layout cgi_activity_detail, in the shape the data binding compiler gives: one public field for each view
 * ReportListBinding2 passes, in the order of its constructor.
 */
public abstract class ReportListBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView cgiCreateDetail;

  @NonNull
  public final TextView filterArea;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final TextView filterStatus;

  /**
   * This field holds a nested binding for an included layout, not a view. The header's own views
   * are reached through that binding's fields, and this class only stores the reference, without
   * forwarding invalidation or lifecycle calls to it.
   */
  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final TextView itemAbnormal;

  @NonNull
  public final TextView itemPlImages;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView searchEd;

  @NonNull
  public final LinearLayout searchTop;

  @NonNull
  public final LinearLayout secret;

  @NonNull
  public final TextView secretIncrement;

  @NonNull
  public final TextView secretMax;

  @NonNull
  public final TextView secretProgress;

  @NonNull
  public final TextView selectAll;

  /**
   * This field is a MarsSpinner rather than a platform Spinner, so code reading it gets that
   * type's API. The sort field of ReportListBaseBinding2 is a plain Spinner.
   */
  @NonNull
  public final MarsSpinner sort;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textView20;

  /**
   * The parameter order must match the subclass's argument order exactly. Thirteen parameters are
   * TextView and five are LinearLayout, so a swap within either group compiles but attaches, for
   * example, filterName to the view meant for filterStatus.
   */
  public ReportListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView cgiCreateDetail
      , TextView filterArea
      , LinearLayout filterLayout
      , TextView filterName
      , TextView filterStatus
      , HeadViewBinding headBinding
      , TextView itemAbnormal
      , TextView itemPlImages
      , TextView itemReport
      , LinearLayout linearLayout
      , LinearLayout linearLayout3
      , RecyclerView list
      , ConstraintLayout rootLayout
      , ImageView progress
      , TextView searchEd
      , LinearLayout searchTop
      , LinearLayout secret
      , TextView secretIncrement
      , TextView secretMax
      , TextView secretProgress
      , TextView selectAll
      , MarsSpinner sort
      , SwipeRefreshLayout swipe
      , TextView textView20
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgiCreateDetail = cgiCreateDetail;
    this.filterArea = filterArea;
    this.filterLayout = filterLayout;
    this.filterName = filterName;
    this.filterStatus = filterStatus;
    this.headBinding = headBinding;
    this.itemAbnormal = itemAbnormal;
    this.itemPlImages = itemPlImages;
    this.itemReport = itemReport;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.list = list;
    this.rootLayout = rootLayout;
    this.progress = progress;
    this.searchEd = searchEd;
    this.searchTop = searchTop;
    this.secret = secret;
    this.secretIncrement = secretIncrement;
    this.secretMax = secretMax;
    this.secretProgress = secretProgress;
    this.selectAll = selectAll;
    this.sort = sort;
    this.swipe = swipe;
    this.textView20 = textView20;
  }
}
