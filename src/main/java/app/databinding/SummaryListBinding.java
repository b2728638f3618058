/*
 * Holds typed references to a summary layout: the included header binding, a list and three text
 * views, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SummaryListBinding extends ViewDataBinding {
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Each view is stored as passed after ViewDataBinding takes the component, root and
   * observed-field count; a subclass supplies them.
   */
  public SummaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadViewBinding headView, RecyclerView listView, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.listView = listView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
