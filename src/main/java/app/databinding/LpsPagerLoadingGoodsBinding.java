/*
 * Holds nine views of a goods-loading page and offers two static inflate methods that build the
 * binding from its layout resource. Both call ViewDataBinding.inflateInternal with the default
 * binding component, so the object returned is whatever binding class the library has registered
 * for that layout, typed as this base. The fields are final and set once by that class's
 * constructor in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Base binding of layout lps_pager_loading_goods, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class LpsPagerLoadingGoodsBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cargoName;

  @NonNull
  public final XBanner imgs;

  @NonNull
  public final TextView plSize;

  @NonNull
  public final TextView plWeight;

  @NonNull
  public final Spinner selectBl;

  @NonNull
  public final AutoCompleteTextView selectDetail;

  @NonNull
  public final AutoCompleteTextView selectSite;

  @NonNull
  public final RadioGroup selectType;

  /**
   * selectDetail and selectSite are adjacent parameters of one type, so swapping them in the
   * caller compiles but crosses the fields.
   */
  public LpsPagerLoadingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView actionButton
      , TextView cargoName
      , XBanner imgs
      , TextView plSize
      , TextView plWeight
      , Spinner selectBl
      , AutoCompleteTextView selectDetail
      , AutoCompleteTextView selectSite
      , RadioGroup selectType
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cargoName = cargoName;
    this.imgs = imgs;
    this.plSize = plSize;
    this.plWeight = plWeight;
    this.selectBl = selectBl;
    this.selectDetail = selectDetail;
    this.selectSite = selectSite;
    this.selectType = selectType;
  }

  @NonNull
  public static LpsPagerLoadingGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LpsPagerLoadingGoodsBinding>inflateInternal(inflater, R.layout.lps_pager_loading_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LpsPagerLoadingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent until it is
    // added to one.
    return ViewDataBinding.<LpsPagerLoadingGoodsBinding>inflateInternal(inflater, R.layout.lps_pager_loading_goods, null, false, DataBindingUtil.getDefaultComponent());
  }
}
