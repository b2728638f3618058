package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout report_config_activity, in the shape the data binding compiler gives: one public field for each view
 * HeadTitleListBinding passes, in the order of its constructor.
 */
public abstract class ListHeadBinding extends ViewDataBinding {

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textView20;

  public ListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , HeadViewBinding headView
      , RecyclerView list
      , TextView textView20
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.list = list;
    this.textView20 = textView20;
  }

  /** The included head under the id of its include tag (include). */
  @NonNull
  public HeadViewBinding getInclude() {
    return headView;
  }
}
