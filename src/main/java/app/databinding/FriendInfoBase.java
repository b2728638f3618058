/*
 * Gives typed access to the views of a friend's profile card and to the Friend shown on it. A
 * subclass passes thirty-one views to the constructor, which keeps each one in a final public
 * field. The Friend lives in mFriend: the subclass implements setFriend, and getFriend reads the
 * field. getBack returns the header's left image under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.common.bean.Friend;

/**
 * Base binding of layout contact_friend_info, in the shape the data binding compiler gives: one public field for each view
 * FriendInfoBinding passes, in the order of its constructor.
 */
public abstract class FriendInfoBase extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headLeft;

  @NonNull
  public final TextView headRight;

  @NonNull
  public final TextView headTitle;

  /**
   * Here headView is a plain LinearLayout, not a HeadViewBinding as in the other form bindings.
   * Code written against headView's child bindings elsewhere cannot be moved over unchanged, and
   * the header's parts are reached through their own fields, such as headLeft.
   */
  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final ConstraintLayout permission;

  @NonNull
  public final RadioButton plAll;

  @NonNull
  public final RadioButton plPart;

  /**
   * A RadioGroup keeps at most one checked child at a time. The RadioButton fields beside it let
   * code check or read one button directly instead of looking it up by id.
   */
  @NonNull
  public final RadioGroup plPermission;

  @NonNull
  public final TextView plPermissionName;

  @NonNull
  public final RadioButton plRead;

  @NonNull
  public final RadioGroup plScope;

  @NonNull
  public final TextView plScopeName;

  @NonNull
  public final RadioButton plWrite;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RadioGroup taskPermission;

  @NonNull
  public final TextView taskPermissionName;

  @NonNull
  public final RadioButton taskRead;

  @NonNull
  public final RadioButton taskWrite;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView toChat;

  @NonNull
  public final TextView userJobTitle;

  @NonNull
  public final TextView userReal;

  @NonNull
  public final TextView userReal2;

  @NonNull
  public final TextView userReal3;

  @NonNull
  public final TextView uuid;

  /**
   * Bindable layout variable that getFriend returns; it stays null until something assigns it.
   */
  @Bindable
  protected Friend mFriend;

  public FriendInfoBase(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout card
      , ImageView headImg
      , ImageView headLeft
      , TextView headRight
      , TextView headTitle
      , LinearLayout headView
      , ConstraintLayout permission
      , RadioButton plAll
      , RadioButton plPart
      , RadioGroup plPermission
      , TextView plPermissionName
      , RadioButton plRead
      , RadioGroup plScope
      , TextView plScopeName
      , RadioButton plWrite
      , TextView remark
      , RadioGroup taskPermission
      , TextView taskPermissionName
      , RadioButton taskRead
      , RadioButton taskWrite
      , TextView textView
      , TextView textView1
      , TextView textView50
      , TextView textView51
      , TextView textView52
      , TextView toChat
      , TextView userJobTitle
      , TextView userReal
      , TextView userReal2
      , TextView userReal3
      , TextView uuid
      ) {
    // The base constructor runs first, then each of the thirty-one parameters is stored in the
    // field of the same name. Most of them are TextViews, so a subclass that passes two of them in
    // swapped places still compiles and binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.headImg = headImg;
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.headTitle = headTitle;
    this.headView = headView;
    this.permission = permission;
    this.plAll = plAll;
    this.plPart = plPart;
    this.plPermission = plPermission;
    this.plPermissionName = plPermissionName;
    this.plRead = plRead;
    this.plScope = plScope;
    this.plScopeName = plScopeName;
    this.plWrite = plWrite;
    this.remark = remark;
    this.taskPermission = taskPermission;
    this.taskPermissionName = taskPermissionName;
    this.taskRead = taskRead;
    this.taskWrite = taskWrite;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.toChat = toChat;
    this.userJobTitle = userJobTitle;
    this.userReal = userReal;
    this.userReal2 = userReal2;
    this.userReal3 = userReal3;
    this.uuid = uuid;
  }

  public abstract void setFriend(@Nullable Friend friend);

  /** The header's back arrow (head_left), under the name FriendsInfoActivity reads it by. */
  @NonNull
  public ImageView getBack() {
    // Returns the very object held in headLeft, so a listener set through either name belongs to
    // the same view.
    return headLeft;
  }

  @Nullable
  public Friend getFriend() {
    // May return null before any Friend is set, so callers check it before reading from it.
    return mFriend;
  }
}
