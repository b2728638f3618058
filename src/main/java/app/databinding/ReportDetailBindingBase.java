/*
 * Holds forty-five views of a report form and one nested HeadViewBinding as public final fields,
 * set once by the subclass constructor in parameter order after ViewDataBinding takes the
 * component, root and local field count. Sizes appear twice: plLength, plWidth and plHeight are
 * TextViews, while realLength, realWidth and realHeight are EditTexts for typed input. Six
 * getters, named for the minus and plus controls of length, width and height, return textView24,
 * textView27, textView29, textView30, textView33 and textView34, not the add*Button fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;

/**
 * Base binding of layout activity_ruler_work, in the shape the data binding compiler gives: one public field for each view
 * ReportDetailBinding passes, in the order of its constructor.
 */
public abstract class ReportDetailBindingBase extends ViewDataBinding {

  /**
   * A GridView, so its items come from an adapter set by screen code rather than from this
   * binding.
   */
  @NonNull
  public final GridView abnormalLayout;

  @NonNull
  public final EditText abnormalOther;

  @NonNull
  public final TextView addHeightButton;

  @NonNull
  public final TextView addLengthButton;

  @NonNull
  public final TextView addWidthButton;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView detail;

  @NonNull
  public final XBanner imgs;

  /**
   * A nested binding rather than a view; reach its views through its own fields.
   */
  @NonNull
  public final HeadViewBinding include4;

  @NonNull
  public final TextView line3;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TextView nSpace;

  @NonNull
  public final TextView plHeight;

  @NonNull
  public final TextView plLength;

  @NonNull
  public final TextView plWidth;

  /**
   * EditTexts, so typed values arrive here; the pl fields with the same suffix are TextViews and
   * are not editable by default.
   */
  @NonNull
  public final EditText realHeight;

  @NonNull
  public final EditText realLength;

  @NonNull
  public final EditText realWidth;

  @NonNull
  public final TextView sameSize;

  @NonNull
  public final TextView selectImage;

  @NonNull
  public final ImageView showMore;

  @NonNull
  public final TextView takePhoto;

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
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView updateRemake;

  /**
   * Forty-six positional parameters, most typed TextView; a swap between two TextViews in the
   * subclass's call compiles and silently wires the wrong view, and the getters below rely on
   * textView24 through textView34 being right.
   */
  public ReportDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , GridView abnormalLayout
      , EditText abnormalOther
      , TextView addHeightButton
      , TextView addLengthButton
      , TextView addWidthButton
      , EditText address
      , LinearLayout buttonLl
      , TextView detail
      , XBanner imgs
      , HeadViewBinding include4
      , TextView line3
      , ConstraintLayout mainConstraintLayout
      , TextView nSpace
      , TextView plHeight
      , TextView plLength
      , TextView plWidth
      , EditText realHeight
      , EditText realLength
      , EditText realWidth
      , TextView sameSize
      , TextView selectImage
      , ImageView showMore
      , TextView takePhoto
      , TextView textView19
      , TextView textView21
      , TextView textView22
      , TextView textView23
      , TextView textView24
      , TextView textView26
      , TextView textView27
      , TextView textView28
      , TextView textView29
      , TextView textView30
      , TextView textView31
      , TextView textView32
      , TextView textView33
      , TextView textView34
      , TextView textView35
      , TextView textView36
      , TextView textView37
      , TextView textView38
      , TextView textView39
      , TextView textView40
      , TextView textView41
      , TextView textView43
      , TextView updateRemake
      ) {
    // Must run first; ViewDataBinding sets up the root and component before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalLayout = abnormalLayout;
    this.abnormalOther = abnormalOther;
    this.addHeightButton = addHeightButton;
    this.addLengthButton = addLengthButton;
    this.addWidthButton = addWidthButton;
    this.address = address;
    this.buttonLl = buttonLl;
    this.detail = detail;
    this.imgs = imgs;
    this.include4 = include4;
    this.line3 = line3;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nSpace = nSpace;
    this.plHeight = plHeight;
    this.plLength = plLength;
    this.plWidth = plWidth;
    this.realHeight = realHeight;
    this.realLength = realLength;
    this.realWidth = realWidth;
    this.sameSize = sameSize;
    this.selectImage = selectImage;
    this.showMore = showMore;
    this.takePhoto = takePhoto;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.updateRemake = updateRemake;
  }

  /** The minus and plus buttons on each side of the length, width and height fields. */
  public TextView getMinusLength() {
    // textView26, between the two length controls in field order, is returned by no getter.
    return textView24;
  }

  /**
   * Returns textView27, a field separate from addLengthButton, so a listener set on one does not
   * reach the other.
   */
  public TextView getPlusLength() {
    return textView27;
  }

  /**
   * Like the length pair, the width controls are separate objects from addWidthButton.
   */
  public TextView getMinusWidth() {
    return textView29;
  }

  public TextView getPlusWidth() {
    return textView30;
  }

  /**
   * The height pair, textView33 and textView34, is likewise separate from addHeightButton.
   */
  public TextView getMinusHeight() {
    return textView33;
  }

  public TextView getPlusHeight() {
    return textView34;
  }
}
