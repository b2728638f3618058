package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout vds_activity_timelog, in the shape the data binding compiler gives: one public field for each view
 * HeadBackListBinding passes, in the order of its constructor.
 */
public abstract class TitleHeadListBinding extends ViewDataBinding {

  @NonNull
  public final TextView back;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RecyclerView list;

  public TitleHeadListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView back
      , HeadViewBinding headView
      , RecyclerView list
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.headView = headView;
    this.list = list;
  }
}
