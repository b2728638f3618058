/*
 * Keeps final references to the views of basic_detail_group_info_activity, among them a
 * swipe-refreshed list, a bottom menu and a nested header binding. It has no inflate helpers, and
 * since it is abstract, every instance is a concrete subclass that passes its views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding of layout basic_detail_group_info_activity, in the shape the data binding compiler gives: one public field for each view
 * PackCreateBinding passes, in the order of its constructor.
 */
public abstract class AbstractPackCreateBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView createDetail;

  /**
   * headView is the binding of an included layout, not a View, so its widgets are reached through
   * that binding's own fields.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * progress is an ImageView here, while the field of the same name in AbstractPackDetailBinding
   * is a TextView.
   */
  @NonNull
  public final ImageView progress;

  @NonNull
  public final LinearLayout secret;

  @NonNull
  public final TextView secretIncrement;

  @NonNull
  public final TextView secretMax;

  @NonNull
  public final TextView secretProgress;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textView20;

  /**
   * Arguments must come in this order: six are TextViews and two are LinearLayouts, so a shifted
   * argument compiles but binds the wrong view.
   */
  public AbstractPackCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout bottomMenu
      , TextView createDetail
      , HeadViewBinding headView
      , RecyclerView list
      , ConstraintLayout rootLayout
      , ImageView progress
      , LinearLayout secret
      , TextView secretIncrement
      , TextView secretMax
      , TextView secretProgress
      , TextView selectAll
      , SwipeRefreshLayout swipe
      , TextView textView20
      ) {
    // The super call comes first because Java requires it before any field is written;
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.createDetail = createDetail;
    this.headView = headView;
    this.list = list;
    this.rootLayout = rootLayout;
    this.progress = progress;
    this.secret = secret;
    this.secretIncrement = secretIncrement;
    this.secretMax = secretMax;
    this.secretProgress = secretProgress;
    this.selectAll = selectAll;
    this.swipe = swipe;
    this.textView20 = textView20;
  }
}
