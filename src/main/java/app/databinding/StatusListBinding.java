package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the status list views plus an included header binding kept as a field.
 */
public abstract class StatusListBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView summaryText;
 @NonNull
 public final TextView statusText;
 @NonNull
 public final TextView countText;
 @NonNull
 public final HeadViewBinding header;
 @NonNull
 public final RecyclerView list;

 /**
  * The three TextViews come first in a fixed order. Swapping them at a call site compiles but
  * shows text in the wrong view.
  */
 public StatusListBinding(Object bindingComponent, View root, int localFieldCount
 , TextView summaryText
 , TextView statusText
 , TextView countText
 , HeadViewBinding header
 , RecyclerView list
 ) {
  super(bindingComponent, root, localFieldCount);
  this.summaryText = summaryText;
  this.statusText = statusText;
  this.countText = countText;
  this.header = header;
  this.list = list;
 }

}
