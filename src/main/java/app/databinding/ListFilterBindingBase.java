/*
 * Holds typed references to the views of a filterable list screen: a head binding, filter and
 * search controls, a sort Spinner, a SwipeRefreshLayout and a RecyclerView, among others. A
 * subclass passes twenty-three objects in constructor order, and each lands in a final public
 * field. The class has no layout variable and no inflate helper, so an instance comes only through
 * a subclass.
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
 * Base binding of layout basic_detail_list_activity, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ListFilterBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView cgiCreateDetail;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView filterAbnormal;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterStatus;

  @NonNull
  public final TextView filterSupplier;

  /**
   * This is the binding of an included layout rather than a view, so the head's own views are
   * reached through its fields.
   */
  @NonNull
  public final HeadViewBinding include5;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView searchButton;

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
   * A Spinner throws if it is given an item click listener, so choices must be read through
   * setOnItemSelectedListener.
   */
  @NonNull
  public final Spinner sort;

  /**
   * SwipeRefreshLayout keeps showing its indicator until setRefreshing(false) is called, so code
   * that starts a refresh through it must end it there.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  public ListFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView cgiCreateDetail
      , LinearLayout contentLayout
      , TextView filterAbnormal
      , TextView filterButton
      , LinearLayout filterLayout
      , TextView filterStatus
      , TextView filterSupplier
      , HeadViewBinding include5
      , TextView item1
      , TextView item2
      , TextView item3
      , View line1
      , View line2
      , RecyclerView list
      , LinearLayout progressContainer
      , TextView searchButton
      , LinearLayout secret
      , TextView secretIncrement
      , TextView secretMax
      , TextView secretProgress
      , TextView selectAll
      , Spinner sort
      , SwipeRefreshLayout swipe
      ) {
    // Order matters: a subclass fills these fields by position, and line1 and line2 accept any
    // View, so swapping them, or passing another view in their place, compiles silently.
    super(_bindingComponent, _root, _localFieldCount);
    this.cgiCreateDetail = cgiCreateDetail;
    this.contentLayout = contentLayout;
    this.filterAbnormal = filterAbnormal;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.filterStatus = filterStatus;
    this.filterSupplier = filterSupplier;
    this.include5 = include5;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.line1 = line1;
    this.line2 = line2;
    this.list = list;
    this.progressContainer = progressContainer;
    this.searchButton = searchButton;
    this.secret = secret;
    this.secretIncrement = secretIncrement;
    this.secretMax = secretMax;
    this.secretProgress = secretProgress;
    this.selectAll = selectAll;
    this.sort = sort;
    this.swipe = swipe;
  }
}
