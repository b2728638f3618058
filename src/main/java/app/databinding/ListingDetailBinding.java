/*
 * Holds typed references to a listing detail layout. It has text views for title, subtitle, date,
 * status, price, count and note, an icon, an AppCompatTextView label, and an included image-pair
 * binding for the action area. All of them are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListingDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final AbstractImagePairBinding action;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final TextView note;

  public ListingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView date, TextView status,
      AbstractImagePairBinding action, ImageView icon, TextView price, TextView count,
      AppCompatTextView label, TextView note) {
    // Views are assigned only after the base binding is set up. The action field holds the
    // included binding itself, so its views are reached through it.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.status = status;
    this.action = action;
    this.icon = icon;
    this.price = price;
    this.count = count;
    this.label = label;
    this.note = note;
  }
}
