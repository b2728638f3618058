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

/**
 * Binding for one message row. It holds its views as fields and can inflate its own layout.
 */
public abstract class MessageItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  /**
   * The swipeable row container. Being a SwipeRevealLayout, it can be handed to
   * SwipeStateManager.bind.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView badge;

  /**
   * _localFieldCount goes to ViewDataBinding. The view arguments are assigned by position, so
   * their order must match the caller's.
   */
  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView avatar, ConstraintLayout container,
      TextView timeText, TextView nameText, SwipeRevealLayout swipeLayout, TextView previewText,
      TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.container = container;
    this.timeText = timeText;
    this.nameText = nameText;
    this.swipeLayout = swipeLayout;
    this.previewText = previewText;
    this.badge = badge;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, root must be given.
   */
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an explicit binding component and inflates R.layout.fragment_message_item.
   */
  @Deprecated
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.fragment_message_item, root, attachToRoot, component);
  }
}
