/*
 * Declares the base for a status list binding that holds three text views, the recycler list and
 * the shared header binding under the field name include, all stored once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the status list views plus an included include binding kept as a field.
 */
public abstract class StatusListBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView hatch;
 @NonNull
 public final TextView hatchTitle;
 @NonNull
 public final TextView countText;
 /**
  * The header's views are reached through HeadViewBinding, whose getters name them by layout id.
  */
 @NonNull
 public final HeadViewBinding include;
 @NonNull
 public final RecyclerView list;

 public StatusListBinding(Object bindingComponent, View root, int localFieldCount
 , TextView hatch
 , TextView hatchTitle
 , TextView countText
 , HeadViewBinding include
 , RecyclerView list
 ) {
  super(bindingComponent, root, localFieldCount);
  this.hatch = hatch;
  this.hatchTitle = hatchTitle;
  this.countText = countText;
  this.include = include;
  this.list = list;
 }

}
