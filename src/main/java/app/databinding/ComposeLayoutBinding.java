/*
 * Declares the base for a compose screen layout binding that holds 18 final, non-null view
 * references, two of them badge text views and one a fragment container. A subclass maps the
 * inflated views and passes them in constructor parameter order, after which the fields never
 * change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView;

public abstract class ComposeLayoutBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView headerTitle;
 @NonNull
 public final LinearLayout topBar;
 /**
  * messageIcon and discoveryIcon are the two fields of the app's BadgeTextView type rather than
  * plain TextView.
  */
 @NonNull
 public final BadgeTextView messageIcon;
 @NonNull
 public final LinearLayout bottomBar;
 @NonNull
 public final TextView subtitle;
 @NonNull
 public final FragmentContainerView attachmentFragment;
 @NonNull
 public final TextView sendLabel;
 @NonNull
 public final LinearLayout actionBar;
 @NonNull
 public final TextView replyText;
 @NonNull
 public final BadgeTextView discoveryIcon;
 @NonNull
 public final LinearLayout actionRow;
 @NonNull
 public final TextView countText;
 @NonNull
 public final TextView mineIcon;
 @NonNull
 public final LinearLayout footerRow;
 @NonNull
 public final TextView hintText;
 @NonNull
 public final TextView taskIcon;
 @NonNull
 public final LinearLayout tagRow;
 @NonNull
 public final TextView footerLabel;

 /**
  * The parent constructor runs first with the local field count, then each view is stored once; a
  * subclass that passes arguments in the wrong order puts views under the wrong names, and only a
  * type mismatch would fail, at the subclass's cast.
  */
 public ComposeLayoutBinding(Object bindingComponent, View root, int localFieldCount
 , TextView headerTitle
 , LinearLayout topBar
 , BadgeTextView messageIcon
 , LinearLayout bottomBar
 , TextView subtitle
 , FragmentContainerView attachmentFragment
 , TextView sendLabel
 , LinearLayout actionBar
 , TextView replyText
 , BadgeTextView discoveryIcon
 , LinearLayout actionRow
 , TextView countText
 , TextView mineIcon
 , LinearLayout footerRow
 , TextView hintText
 , TextView taskIcon
 , LinearLayout tagRow
 , TextView footerLabel
 ) {
  super(bindingComponent, root, localFieldCount);
  this.headerTitle = headerTitle;
  this.topBar = topBar;
  this.messageIcon = messageIcon;
  this.bottomBar = bottomBar;
  this.subtitle = subtitle;
  this.attachmentFragment = attachmentFragment;
  this.sendLabel = sendLabel;
  this.actionBar = actionBar;
  this.replyText = replyText;
  this.discoveryIcon = discoveryIcon;
  this.actionRow = actionRow;
  this.countText = countText;
  this.mineIcon = mineIcon;
  this.footerRow = footerRow;
  this.hintText = hintText;
  this.taskIcon = taskIcon;
  this.tagRow = tagRow;
  this.footerLabel = footerLabel;
 }

}
