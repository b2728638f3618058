/*
 * Holds typed references to a message list row and builds it from the fragment_message_item
 * layout. The row has text for content, name, title, time and an unread badge, a do-not-disturb
 * marker, an image and a constraint container. All of these sit inside a SwipeRevealLayout, which
 * lets the row slide open. Callers use the three-argument inflate. It passes the default binding
 * component to the four-argument form, which makes the framework inflate the layout and build the
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.view.viewutils.swipereveallayout.SwipeRevealLayout;

public abstract class MessageItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView iconDisturb;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView nameText;

  /**
   * The swipe layout is what a swipe-state helper binds per item key, so the row opens and closes
   * in step with its saved state.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unread;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView iconDisturb, ImageView img, ConstraintLayout container,
      TextView msgTime, TextView nameText, SwipeRevealLayout swipeLayout, TextView title,
      TextView unread) {
    // Storing views only follows the base constructor, which records the root and the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.iconDisturb = iconDisturb;
    this.img = img;
    this.container = container;
    this.msgTime = msgTime;
    this.nameText = nameText;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.unread = unread;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time; null is allowed if none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the row to root at once; adapters that attach rows
    // themselves pass false with a parent for layout params.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.fragment_message_item, root, attachToRoot, component);
  }
}
