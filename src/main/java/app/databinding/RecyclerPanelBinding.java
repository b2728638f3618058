/*
 * Holds typed references to a panel with an included header binding, a title, a RecyclerView and a
 * footer text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

  @NonNull
  public final HeadViewBinding header;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView footer;

  public RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadViewBinding header, TextView title, RecyclerView list, TextView footer) {
    // The header is stored as a whole binding, and getInclude returns that same object, so both
    // names read one instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.title = title;
    this.list = list;
    this.footer = footer;
  }

  /** The included head under the id of its include tag (include). */
  @NonNull
  public HeadViewBinding getInclude() {
    return header;
  }
}
