/*
 * Holds twenty-nine views of a member screen plus one bindable Member, so screens read views as
 * fields and subclasses refresh them from the member. The subclass constructor passes the views in
 * parameter order and must implement setMember; getMember returns whatever was last stored. Three
 * getters give other names to nameView, plPart and headLeft and return those same objects, so code
 * using either name acts on one view.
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

import com.mj.app.galrotor.common.bean.Member;

/**
 * Base binding of layout member_show_user, in the shape the data binding compiler gives: one public field for each view
 * MemberBinding passes, in the order of its constructor.
 */
public abstract class MemberBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout buttonLl;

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

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final ConstraintLayout permission;

  @NonNull
  public final RadioButton plAll;

  @NonNull
  public final RadioButton plPart;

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
  public final RadioGroup taskPermission;

  @NonNull
  public final TextView taskPermissionName;

  @NonNull
  public final RadioButton taskRead;

  @NonNull
  public final RadioButton taskWrite;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView companyView;

  @NonNull
  public final TextView jobNameView;

  @NonNull
  public final TextView jobTitleView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @Bindable
  protected Member member;

  /**
   * Twenty-nine positional parameters, most of them TextView or RadioButton, so the subclass's
   * argument order must match this list exactly or views land in the wrong fields without any
   * compile error.
   */
  public MemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout buttonLl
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
      , RadioGroup taskPermission
      , TextView taskPermissionName
      , RadioButton taskRead
      , RadioButton taskWrite
      , TextView textView1
      , TextView textView50
      , TextView textView51
      , TextView textView52
      , TextView companyView
      , TextView jobNameView
      , TextView jobTitleView
      , TextView nameView
      , TextView phoneView
      ) {
    // Must come first; the superclass stores the component and root before these fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLl = buttonLl;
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
    this.taskPermission = taskPermission;
    this.taskPermissionName = taskPermissionName;
    this.taskRead = taskRead;
    this.taskWrite = taskWrite;
    this.textView1 = textView1;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.companyView = companyView;
    this.jobNameView = jobNameView;
    this.jobTitleView = jobTitleView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  /**
   * Abstract so the concrete binding decides how the member is stored and when views refresh; set
   * it through here rather than writing the field.
   */
  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    // Null until a member is stored.
    return member;
  }

  /** The member's name, as the member screens call it. */
  @NonNull
  public TextView getUserName() {
    // Returns nameView itself, so text set through either name shows in the same view.
    return nameView;
  }

  /** The "part" scope option: the member screens open the pack list picker from it. */
  @NonNull
  public RadioButton getReloadButton() {
    // The same object as plPart: a click listener set through this getter replaces one set on
    // plPart, since a view holds one click listener.
    return plPart;
  }

  /** The head's back arrow, which closes the member screens. */
  @NonNull
  public ImageView getCloseButton() {
    // The same ImageView as headLeft, so listeners set through either name land on one view.
    return headLeft;
  }
}
