/*
 * Holds typed references to a search result screen's views: batch action buttons, two select-all
 * toggles, filter labels and layouts, a header binding and the result RecyclerView. A subclass
 * passes each view to the constructor, which stores it in a final field. Six getters then return
 * some of those same fields under other names. Reading a field and calling its getter give the
 * same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout activity_search_result, in the shape the data binding compiler gives: one public field for each view
 * BpListBinding passes, in the order of its constructor.
 */
public abstract class BpListBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView bp;

  @NonNull
  public final TextView bpAdjustment;

  @NonNull
  public final TextView bpCgi;

  @NonNull
  public final TextView bpMeasure;

  @NonNull
  public final TextView bpSelectAll;

  @NonNull
  public final LinearLayout cgiBp;

  @NonNull
  public final TextView cgiSelectAll;

  @NonNull
  public final TextView editSearch;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView filterArea;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final TextView filterStatus;

  @NonNull
  public final TextView headLine;

  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout mmsBp;

  @NonNull
  public final TextView typeSearch;

  /**
   * Parameter order must match the field list slot for slot. Most slots are TextViews, so two
   * swapped arguments still compile and only show up as the wrong view at run time.
   */
  public BpListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView bp
      , TextView bpAdjustment
      , TextView bpCgi
      , TextView bpMeasure
      , TextView bpSelectAll
      , LinearLayout cgiBp
      , TextView cgiSelectAll
      , TextView editSearch
      , TextView filter
      , TextView filterArea
      , LinearLayout filterLayout
      , TextView filterName
      , TextView filterStatus
      , TextView headLine
      , HeadViewBinding headBinding
      , LinearLayout linearLayout5
      , RecyclerView list
      , ConstraintLayout rootLayout
      , LinearLayout mmsBp
      , TextView typeSearch
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bp = bp;
    this.bpAdjustment = bpAdjustment;
    this.bpCgi = bpCgi;
    this.bpMeasure = bpMeasure;
    this.bpSelectAll = bpSelectAll;
    this.cgiBp = cgiBp;
    this.cgiSelectAll = cgiSelectAll;
    this.editSearch = editSearch;
    this.filter = filter;
    this.filterArea = filterArea;
    this.filterLayout = filterLayout;
    this.filterName = filterName;
    this.filterStatus = filterStatus;
    this.headLine = headLine;
    this.headBinding = headBinding;
    this.linearLayout5 = linearLayout5;
    this.list = list;
    this.rootLayout = rootLayout;
    this.mmsBp = mmsBp;
    this.typeSearch = typeSearch;
  }

  // The batch buttons, the search type label and the filter panel's parent under the names the
  // in-task search result screen reads them by.
  @NonNull
  public TextView getMeasureDefault() {
    // Each getter returns the stored field itself, not a copy, so a change made through it shows
    // on the screen.
    return bpMeasure;
  }

  /**
   * Returns bpAdjustment; this getter is the only link between that field and the name callers
   * use.
   */
  @NonNull
  public TextView getMeasureAdd() {
    return bpAdjustment;
  }

  /**
   * Returns bpSelectAll, not cgiSelectAll; the second select-all toggle has no getter and is read
   * through its field.
   */
  @NonNull
  public TextView getMmsSelectAll() {
    return bpSelectAll;
  }

  @NonNull
  public TextView getCgiButton() {
    return bpCgi;
  }

  @NonNull
  public TextView getTypeText() {
    return typeSearch;
  }

  /**
   * Returns linearLayout5, which is a different field from filterLayout, so callers get a
   * different view object from the filterLayout field.
   */
  @NonNull
  public LinearLayout getFilterContainer() {
    return linearLayout5;
  }
}
