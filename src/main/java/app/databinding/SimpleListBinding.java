/*
 * Holds two views of a simple list layout, an empty-state text and the list, assigned once in the
 * constructor after ViewDataBinding records the root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  public SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
  }
}
