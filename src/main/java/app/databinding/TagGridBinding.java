/*
 * Base type that stores the views of a layout combining a grid, a tag flow layout, an input and a
 * few plain views, which a subclass constructor passes in once. It binds no data and defines no
 * behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mj.app.flowlayout.TagFlowLayout;

public abstract class TagGridBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout linearContainer;

  public TagGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView, TextView textView, EditText editText, ImageView imageView,
      TagFlowLayout tagFlowLayout, LinearLayout linearContainer) {
    // Stores each view as passed, without null checks, so a subclass must supply every one to keep
    // the @NonNull contract.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.textView = textView;
    this.editText = editText;
    this.imageView = imageView;
    this.tagFlowLayout = tagFlowLayout;
    this.linearContainer = linearContainer;
  }
}
