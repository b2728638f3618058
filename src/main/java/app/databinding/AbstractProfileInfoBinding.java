/*
 * Holds the views of the user_activity_info profile screen in final fields: a card, a nested
 * header binding, seven AppCompatTextView entries, and rows for company, email, head image, job
 * name, job title, name and phone. Each row has a LinearLayout, a title TextView and a value view,
 * which is an ImageView for the head image and a TextView for the rest. The concrete subclass
 * passes every view to the constructor, which stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout user_activity_info, in the shape the data binding compiler gives: one public field for each view
 * ProfileInfoBinding passes, in the order of its constructor.
 */
public abstract class AbstractProfileInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companyNameTitle;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTitle;

  /**
   * headImg is the only ImageView; the head image row's title is held in userImgTitle, not in a
   * field named after headImg.
   */
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout headImgLayout;

  /**
   * headView is an included layout's binding rather than a View, so its widgets are reached
   * through that binding's own fields.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final LinearLayout jobNameLayout;

  @NonNull
  public final TextView jobNameTitle;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final LinearLayout jobTitleLayout;

  @NonNull
  public final TextView jobTitleTitle;

  /**
   * more1 to more7 are the only AppCompatTextView fields; AppCompatTextView extends TextView, so
   * any of them can be handled as a TextView.
   */
  @NonNull
  public final AppCompatTextView more1;

  @NonNull
  public final AppCompatTextView more2;

  @NonNull
  public final AppCompatTextView more3;

  @NonNull
  public final AppCompatTextView more4;

  @NonNull
  public final AppCompatTextView more5;

  @NonNull
  public final AppCompatTextView more6;

  @NonNull
  public final AppCompatTextView more7;

  /**
   * The name row's value and title are userName and userNameTitle, so its three fields do not
   * share one prefix.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView userImgTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTitle;

  /**
   * The thirty view arguments follow the field order. Eight are LinearLayouts and many are
   * TextViews, so an argument that is shifted still compiles but wires views to the wrong fields.
   */
  public AbstractProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout card
      , TextView company
      , LinearLayout companyLayout
      , TextView companyNameTitle
      , TextView email
      , LinearLayout emailLayout
      , TextView emailTitle
      , ImageView headImg
      , LinearLayout headImgLayout
      , HeadViewBinding headView
      , TextView jobName
      , LinearLayout jobNameLayout
      , TextView jobNameTitle
      , TextView jobTitle
      , LinearLayout jobTitleLayout
      , TextView jobTitleTitle
      , AppCompatTextView more1
      , AppCompatTextView more2
      , AppCompatTextView more3
      , AppCompatTextView more4
      , AppCompatTextView more5
      , AppCompatTextView more6
      , AppCompatTextView more7
      , LinearLayout nameLayout
      , TextView phone
      , LinearLayout phoneLayout
      , TextView phoneTitle
      , TextView userImgTitle
      , TextView userName
      , TextView userNameTitle
      ) {
    // Java requires the super call before any field write; the base class sizes its table of
    // observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.company = company;
    this.companyLayout = companyLayout;
    this.companyNameTitle = companyNameTitle;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.headImg = headImg;
    this.headImgLayout = headImgLayout;
    this.headView = headView;
    this.jobName = jobName;
    this.jobNameLayout = jobNameLayout;
    this.jobNameTitle = jobNameTitle;
    this.jobTitle = jobTitle;
    this.jobTitleLayout = jobTitleLayout;
    this.jobTitleTitle = jobTitleTitle;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.more4 = more4;
    this.more5 = more5;
    this.more6 = more6;
    this.more7 = more7;
    this.nameLayout = nameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneTitle = phoneTitle;
    this.userImgTitle = userImgTitle;
    this.userName = userName;
    this.userNameTitle = userNameTitle;
  }
}
