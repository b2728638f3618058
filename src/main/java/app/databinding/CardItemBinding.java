/*
 * Holds typed references to the five views of a card row (a linear container, an icon, a label, a
 * relative content panel and an arrow image), so callers use fields instead of looking views up by
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final ImageView arrow;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, TextView label, RelativeLayout contentPanel,
      ImageView arrow) {
    // The base binding is set up first; after that the views are only stored, never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.contentPanel = contentPanel;
    this.arrow = arrow;
  }
}
