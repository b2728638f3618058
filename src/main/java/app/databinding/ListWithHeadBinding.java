package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout lps_group_space_list, in the shape the data binding compiler gives: one public field for each view
 * HeadListBinding passes, in the order of its constructor.
 */
public abstract class ListWithHeadBinding extends ViewDataBinding {

  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final RecyclerView list;

  public ListWithHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , HeadViewBinding headBinding
      , RecyclerView list
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBinding = headBinding;
    this.list = list;
  }
}
