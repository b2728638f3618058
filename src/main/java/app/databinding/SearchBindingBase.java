package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mj.app.flowlayout.TagFlowLayout;

/**
 * Base binding of layout activity_search_main, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class SearchBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView clearHistoryButton;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TagFlowLayout tag;

  public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView backButton
      , TextView clearHistoryButton
      , EditText editSearch
      , TextView scanButton
      , TextView searchButton
      , TagFlowLayout tag
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearHistoryButton = clearHistoryButton;
    this.editSearch = editSearch;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.tag = tag;
  }
}
