package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout lps_activity_timelog, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class HeadedListBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView list;

  public HeadedListBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , TextView back
      , RecyclerView list
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.list = list;
  }
}
