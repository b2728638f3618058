/*
 * Declares the base for a search bar binding that holds the included header binding, the search
 * input, the bar layout and the search button, each final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final HeadViewBinding header;
 @NonNull
 public final AppCompatEditText searchInput;
 @NonNull
 public final LinearLayout searchBar;
 @NonNull
 public final TextView searchButton;

 public SearchBarBinding(Object bindingComponent, View root, int localFieldCount
 , HeadViewBinding header
 , AppCompatEditText searchInput
 , LinearLayout searchBar
 , TextView searchButton
 ) {
  // The header binding is stored like the views, so its own views are reached through it.
  super(bindingComponent, root, localFieldCount);
  this.header = header;
  this.searchInput = searchInput;
  this.searchBar = searchBar;
  this.searchButton = searchButton;
 }

}
