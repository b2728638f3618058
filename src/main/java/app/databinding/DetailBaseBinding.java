/*
 * Holds typed references to a detail screen's views: text fields for an item's name, description,
 * size, volume, weight and notes, an XBanner of images, a button row and a nested header binding.
 * Its slots are those of BaseTaskDetailBinding plus realSize, textView22 and textView4. The two
 * classes share no type, so code written against one cannot take the other. Each view is handed to
 * the constructor and kept in a final field for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;

/**
 * Base binding of layout activity_ruler_show, in the shape the data binding compiler gives: one public field for each view
 * GoodsDetailBinding passes, in the order of its constructor.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView goodDes;

  @NonNull
  public final TextView goodRemark;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final XBanner imgs;

  /**
   * A nested HeadViewBinding, not a View, so the header's views are its fields.
   */
  @NonNull
  public final HeadViewBinding include4;

  @NonNull
  public final TextView itemAbnormal;

  @NonNull
  public final TextView itemRuler;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final TextView itemVolume;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TextView nSpace;

  @NonNull
  public final TextView photo;

  /**
   * One of the three slots this class has beyond BaseTaskDetailBinding; it sits between photo and
   * rulerTime in the constructor.
   */
  @NonNull
  public final TextView realSize;

  @NonNull
  public final TextView rulerTime;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  /**
   * In the constructor, textView4 comes after textView38 and before textView5, because the
   * numbered views are ordered as strings, not as numbers.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The three base arguments are followed by 37 views in field order. The numbered TextViews run
   * textView10, 16, 18, 19, 21, 22, 23, 24, 36, 37, 38, 4, 5 to 9, so a caller filling them by
   * numeric order would misplace textView4 and every one after it.
   */
  public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView address
      , LinearLayout buttonLl
      , TextView detail
      , TextView goodDes
      , TextView goodRemark
      , TextView goodsName
      , XBanner imgs
      , HeadViewBinding include4
      , TextView itemAbnormal
      , TextView itemRuler
      , TextView itemSize
      , TextView itemVolume
      , TextView itemWeight
      , TextView line3
      , TextView line4
      , ConstraintLayout mainConstraintLayout
      , TextView nSpace
      , TextView photo
      , TextView realSize
      , TextView rulerTime
      , TextView textView10
      , TextView textView16
      , TextView textView18
      , TextView textView19
      , TextView textView21
      , TextView textView22
      , TextView textView23
      , TextView textView24
      , TextView textView36
      , TextView textView37
      , TextView textView38
      , TextView textView4
      , TextView textView5
      , TextView textView6
      , TextView textView7
      , TextView textView8
      , TextView textView9
      ) {
    // The base class is set up first; _localFieldCount sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.buttonLl = buttonLl;
    this.detail = detail;
    this.goodDes = goodDes;
    this.goodRemark = goodRemark;
    this.goodsName = goodsName;
    this.imgs = imgs;
    this.include4 = include4;
    this.itemAbnormal = itemAbnormal;
    this.itemRuler = itemRuler;
    this.itemSize = itemSize;
    this.itemVolume = itemVolume;
    this.itemWeight = itemWeight;
    this.line3 = line3;
    this.line4 = line4;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nSpace = nSpace;
    this.photo = photo;
    this.realSize = realSize;
    this.rulerTime = rulerTime;
    this.textView10 = textView10;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }
}
