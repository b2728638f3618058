package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import com.mj.app.flowlayout.TagFlowLayout;

/**
 * Base binding of layout activity_search, in the shape the data binding compiler gives: one public field for each view
 * SearchBinding passes, in the order of its constructor.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final AppCompatAutoCompleteTextView editSearch;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchHistory;

  @NonNull
  public final TagFlowLayout tag;

  @NonNull
  public final Spinner typeSearch;

  @NonNull
  public final TextView typeSearchLine;

  public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView backButton
      , TextView clearButton
      , AppCompatAutoCompleteTextView editSearch
      , LinearLayout headLayout
      , TextView scan
      , TextView searchButton
      , TextView searchHistory
      , TagFlowLayout tag
      , Spinner typeSearch
      , TextView typeSearchLine
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.editSearch = editSearch;
    this.headLayout = headLayout;
    this.scan = scan;
    this.searchButton = searchButton;
    this.searchHistory = searchHistory;
    this.tag = tag;
    this.typeSearch = typeSearch;
    this.typeSearchLine = typeSearchLine;
  }

  /** The button that opens the task form from the search screen (task_info_button). */
  @NonNull
  public TextView getTaskInfoButton() {
    return getRoot().findViewById(com.mj.app.galrotor.R.id.task_info_button);
  }
}
