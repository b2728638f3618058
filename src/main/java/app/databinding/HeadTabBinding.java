/*
 * Declares the views of a tab screen with a custom header: left and right icons, a title and
 * subtitle, the header container, a tab strip, a pager and a row of four text actions. Subclasses
 * locate the views and pass them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class HeadTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView createGroup;

  @NonNull
  public final TextView groupList;

  @NonNull
  public final ImageView headLeft;

  @NonNull
  public final ImageView headRight;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final TextView itemEvlelin;

  @NonNull
  public final TextView itemTimeLog;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabLayout;

  public HeadTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createGroup, TextView groupList, ImageView headLeft, ImageView headRight,
      TextView headTitle, ConstraintLayout headView, TextView itemEvlelin, TextView itemTimeLog,
      LinearLayout linearLayout, ViewPager pager, TextView subtitle, TabLayout tabLayout) {
    // The constructor takes the views in alphabetical order, which differs from their slot numbers
    // in the mapping subclass. A caller must match each argument to its parameter name, not to
    // layout order.
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroup = createGroup;
    this.groupList = groupList;
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.headTitle = headTitle;
    this.headView = headView;
    this.itemEvlelin = itemEvlelin;
    this.itemTimeLog = itemTimeLog;
    this.linearLayout = linearLayout;
    this.pager = pager;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
  }
}
