/*
 * Declares the base for a list layout binding with a header text, a container, a recycler list and
 * a swipe-to-refresh layout, each final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView headerText;
 @NonNull
 public final LinearLayout container;
 @NonNull
 public final RecyclerView list;
 @NonNull
 public final SwipeRefreshLayout swipe;

 public RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
 , TextView headerText
 , LinearLayout container
 , RecyclerView list
 , SwipeRefreshLayout swipe
 ) {
  // The views are stored exactly as passed; nothing here checks them against the NonNull markers.
  super(bindingComponent, root, localFieldCount);
  this.headerText = headerText;
  this.container = container;
  this.list = list;
  this.swipe = swipe;
 }

}
