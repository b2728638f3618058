/*
 * Binds an item layout made of a CircleProgress, progress and max TextViews, status texts, contact
 * and menu TextViews, two LinearLayouts (contentView and secret) and an unread BadgeTextView. The
 * static inflate methods build activity_pl_item and return its binding. The constructor stores the
 * views a concrete subclass passes. Nothing here sets text, progress or listeners, so callers do
 * that through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.view.viewutils.CircleProgress;
import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView;

/**
 * Base binding of layout activity_pl_item, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class ActivityPlItemBinding extends ViewDataBinding {

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView delItem;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView goMessage;

  @NonNull
  public final TextView increment;

  @NonNull
  public final TextView itemContract;

  @NonNull
  public final TextView itemMenuButton;

  @NonNull
  public final TextView itemRulerMore;

  @NonNull
  public final TextView itemShipper;

  @NonNull
  public final TextView itemSupervisor;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemVisorMore;

  @NonNull
  public final TextView itemVisorPhone;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout secret;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final BadgeTextView unread;

  /**
   * Twenty-one views map to fields by position and seventeen of them are TextViews. A subclass
   * that passes two of them out of order compiles but fills the wrong fields.
   */
  public ActivityPlItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CircleProgress circleProgress
      , LinearLayout contentView
      , TextView delItem
      , TextView download
      , TextView goMessage
      , TextView increment
      , TextView itemContract
      , TextView itemMenuButton
      , TextView itemRulerMore
      , TextView itemShipper
      , TextView itemSupervisor
      , TextView itemTitle
      , TextView itemVisorMore
      , TextView itemVisorPhone
      , TextView max
      , TextView name
      , TextView progress
      , LinearLayout secret
      , TextView status
      , TextView statusText
      , BadgeTextView unread
      ) {
    // The superclass takes the binding component, the root view and the count of observed fields
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.contentView = contentView;
    this.delItem = delItem;
    this.download = download;
    this.goMessage = goMessage;
    this.increment = increment;
    this.itemContract = itemContract;
    this.itemMenuButton = itemMenuButton;
    this.itemRulerMore = itemRulerMore;
    this.itemShipper = itemShipper;
    this.itemSupervisor = itemSupervisor;
    this.itemTitle = itemTitle;
    this.itemVisorMore = itemVisorMore;
    this.itemVisorPhone = itemVisorPhone;
    this.max = max;
    this.name = name;
    this.progress = progress;
    this.secret = secret;
    this.status = status;
    this.statusText = statusText;
    this.unread = unread;
  }

  @NonNull
  public static ActivityPlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete binding for activity_pl_item typed as this class. With attachToRoot
    // true the new tree is added to root; with false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPlItemBinding>inflateInternal(inflater, R.layout.activity_pl_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the same layout with no parent and no attaching, using the default binding component.
    return ViewDataBinding.<ActivityPlItemBinding>inflateInternal(inflater, R.layout.activity_pl_item, null, false, DataBindingUtil.getDefaultComponent());
  }
}
