package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView;

/**
 * Holds eighteen views of a compose layout, including two badge views and a fragment container.
 */
public abstract class ComposeLayoutBinding extends ViewDataBinding {

 // bindings
 @NonNull
 public final TextView headerTitle;
 @NonNull
 public final LinearLayout topBar;
 @NonNull
 public final BadgeTextView messageBadge;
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
 public final BadgeTextView replyBadge;
 @NonNull
 public final LinearLayout actionRow;
 @NonNull
 public final TextView countText;
 @NonNull
 public final TextView footerText;
 @NonNull
 public final LinearLayout footerRow;
 @NonNull
 public final TextView hintText;
 @NonNull
 public final TextView tagText;
 @NonNull
 public final LinearLayout tagRow;
 @NonNull
 public final TextView footerLabel;

 /**
  * Parameters are positional, and many share the TextView or LinearLayout type. A subclass passing
  * them out of order still compiles and binds the wrong views. Keep this order in step with every
  * caller.
  */
 public ComposeLayoutBinding(Object bindingComponent, View root, int localFieldCount
 , TextView headerTitle
 , LinearLayout topBar
 , BadgeTextView messageBadge
 , LinearLayout bottomBar
 , TextView subtitle
 , FragmentContainerView attachmentFragment
 , TextView sendLabel
 , LinearLayout actionBar
 , TextView replyText
 , BadgeTextView replyBadge
 , LinearLayout actionRow
 , TextView countText
 , TextView footerText
 , LinearLayout footerRow
 , TextView hintText
 , TextView tagText
 , LinearLayout tagRow
 , TextView footerLabel
 ) {
  super(bindingComponent, root, localFieldCount);
  this.headerTitle = headerTitle;
  this.topBar = topBar;
  this.messageBadge = messageBadge;
  this.bottomBar = bottomBar;
  this.subtitle = subtitle;
  this.attachmentFragment = attachmentFragment;
  this.sendLabel = sendLabel;
  this.actionBar = actionBar;
  this.replyText = replyText;
  this.replyBadge = replyBadge;
  this.actionRow = actionRow;
  this.countText = countText;
  this.footerText = footerText;
  this.footerRow = footerRow;
  this.hintText = hintText;
  this.tagText = tagText;
  this.tagRow = tagRow;
  this.footerLabel = footerLabel;
 }

}
