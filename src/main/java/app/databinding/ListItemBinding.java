/*
 * Holds typed references to a list item layout: three text lines, an included head binding for the
 * actions, and a nested RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final HeadViewBinding actions;

  @NonNull
  public final RecyclerView list;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView detail, HeadViewBinding actions,
      RecyclerView list) {
    // The included head arrives as a finished binding, not as a raw view, so its own views are
    // reached through actions.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.actions = actions;
    this.list = list;
  }
}
