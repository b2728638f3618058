/*
 * Exposes the views of a vessel form as final fields. These are value views such as imo, loa and
 * gt, label views that mostly come in pairs such as textImo and textImoEn, a shipType Spinner, a
 * moreInfo ConstraintLayout beside a showMore TextView, a NestedScrollView, and headBinding, a
 * nested HeadViewBinding. The constructor only stores what a concrete subclass passes.
 * getTitleView is the one member that looks a view up when it is called instead of reading a
 * stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout basic_create_vessel_activity, in the shape the data binding compiler gives: one public field for each view
 * ShipInfoBinding2 passes, in the order of its constructor.
 */
public abstract class AbstractShipInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView abnormalOther;

  @NonNull
  public final TextView breadth;

  @NonNull
  public final TextView callSign;

  @NonNull
  public final TextView deadWeight;

  @NonNull
  public final TextView depth;

  @NonNull
  public final TextView editHolds;

  /**
   * The ship name has an en-prefixed value view here, but it has no textShipNameEn label;
   * textShipName is its only label field.
   */
  @NonNull
  public final TextView enShipName;

  /**
   * For ship type the En marker is a prefix, not a suffix: this field goes with textShipType and
   * not with a textShipTypeEn.
   */
  @NonNull
  public final TextView enTextShipType;

  @NonNull
  public final TextView ga;

  @NonNull
  public final TextView gaName;

  @NonNull
  public final TextView gt;

  /**
   * This is a binding, not a view, so callers reach the header's views through headBinding's own
   * fields rather than through this class.
   */
  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final TextView imo;

  @NonNull
  public final TextView loa;

  @NonNull
  public final ConstraintLayout moreInfo;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView noh;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView shipKind;

  @NonNull
  public final TextView shipName;

  /**
   * This is the only Spinner in the class; textShipType and enTextShipType, despite their names,
   * are TextViews.
   */
  @NonNull
  public final Spinner shipType;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView sp;

  @NonNull
  public final TextView spName;

  @NonNull
  public final TextView textBreadth;

  /**
   * A field ending in En pairs with the field of the same stem, here textBreadth. This class
   * treats both alike and sets no text on either.
   */
  @NonNull
  public final TextView textBreadthEn;

  @NonNull
  public final TextView textCallSign;

  @NonNull
  public final TextView textCallSignEn;

  @NonNull
  public final TextView textDeadWeight;

  @NonNull
  public final TextView textDeadWeightEn;

  @NonNull
  public final TextView textDepth;

  @NonNull
  public final TextView textDepthEn;

  @NonNull
  public final TextView textGa;

  @NonNull
  public final TextView textGaEn;

  @NonNull
  public final TextView textGt;

  @NonNull
  public final TextView textGtEn;

  @NonNull
  public final TextView textImo;

  @NonNull
  public final TextView textImoEn;

  @NonNull
  public final TextView textLoa;

  @NonNull
  public final TextView textLoaEn;

  @NonNull
  public final TextView textNoh;

  @NonNull
  public final TextView textNohEn;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textOtherEn;

  @NonNull
  public final TextView textOwner;

  @NonNull
  public final TextView textOwnerEn;

  @NonNull
  public final TextView textPort;

  @NonNull
  public final TextView textPortEn;

  @NonNull
  public final TextView textShipKind;

  @NonNull
  public final TextView textShipKindEn;

  @NonNull
  public final TextView textShipName;

  @NonNull
  public final TextView textShipType;

  @NonNull
  public final TextView textSp;

  @NonNull
  public final TextView textSpEn;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final TextView textYearEn;

  @NonNull
  public final TextView year;

  /**
   * Views map to fields strictly by position, and fifty-seven of the sixty-one are TextViews. A
   * subclass that passes textImo where imo belongs still compiles and puts the label into the
   * value field. When a view is added or removed, change the parameter list, the field list and
   * the subclass call together.
   */
  public AbstractShipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView abnormalOther
      , TextView breadth
      , TextView callSign
      , TextView deadWeight
      , TextView depth
      , TextView editHolds
      , TextView enShipName
      , TextView enTextShipType
      , TextView ga
      , TextView gaName
      , TextView gt
      , HeadViewBinding headBinding
      , TextView imo
      , TextView loa
      , ConstraintLayout moreInfo
      , NestedScrollView nestedScrollView2
      , TextView noh
      , TextView other
      , TextView otherName
      , TextView owner
      , TextView port
      , TextView shipKind
      , TextView shipName
      , Spinner shipType
      , TextView showMore
      , TextView sp
      , TextView spName
      , TextView textBreadth
      , TextView textBreadthEn
      , TextView textCallSign
      , TextView textCallSignEn
      , TextView textDeadWeight
      , TextView textDeadWeightEn
      , TextView textDepth
      , TextView textDepthEn
      , TextView textGa
      , TextView textGaEn
      , TextView textGt
      , TextView textGtEn
      , TextView textImo
      , TextView textImoEn
      , TextView textLoa
      , TextView textLoaEn
      , TextView textNoh
      , TextView textNohEn
      , TextView textOther
      , TextView textOtherEn
      , TextView textOwner
      , TextView textOwnerEn
      , TextView textPort
      , TextView textPortEn
      , TextView textShipKind
      , TextView textShipKindEn
      , TextView textShipName
      , TextView textShipType
      , TextView textSp
      , TextView textSpEn
      , TextView textView43
      , TextView textYear
      , TextView textYearEn
      , TextView year
      ) {
    // Must run before the assignments. The superclass keeps the root view that getTitleView later
    // searches through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalOther = abnormalOther;
    this.breadth = breadth;
    this.callSign = callSign;
    this.deadWeight = deadWeight;
    this.depth = depth;
    this.editHolds = editHolds;
    this.enShipName = enShipName;
    this.enTextShipType = enTextShipType;
    this.ga = ga;
    this.gaName = gaName;
    this.gt = gt;
    this.headBinding = headBinding;
    this.imo = imo;
    this.loa = loa;
    this.moreInfo = moreInfo;
    this.nestedScrollView2 = nestedScrollView2;
    this.noh = noh;
    this.other = other;
    this.otherName = otherName;
    this.owner = owner;
    this.port = port;
    this.shipKind = shipKind;
    this.shipName = shipName;
    this.shipType = shipType;
    this.showMore = showMore;
    this.sp = sp;
    this.spName = spName;
    this.textBreadth = textBreadth;
    this.textBreadthEn = textBreadthEn;
    this.textCallSign = textCallSign;
    this.textCallSignEn = textCallSignEn;
    this.textDeadWeight = textDeadWeight;
    this.textDeadWeightEn = textDeadWeightEn;
    this.textDepth = textDepth;
    this.textDepthEn = textDepthEn;
    this.textGa = textGa;
    this.textGaEn = textGaEn;
    this.textGt = textGt;
    this.textGtEn = textGtEn;
    this.textImo = textImo;
    this.textImoEn = textImoEn;
    this.textLoa = textLoa;
    this.textLoaEn = textLoaEn;
    this.textNoh = textNoh;
    this.textNohEn = textNohEn;
    this.textOther = textOther;
    this.textOtherEn = textOtherEn;
    this.textOwner = textOwner;
    this.textOwnerEn = textOwnerEn;
    this.textPort = textPort;
    this.textPortEn = textPortEn;
    this.textShipKind = textShipKind;
    this.textShipKindEn = textShipKindEn;
    this.textShipName = textShipName;
    this.textShipType = textShipType;
    this.textSp = textSp;
    this.textSpEn = textSpEn;
    this.textView43 = textView43;
    this.textYear = textYear;
    this.textYearEn = textYearEn;
    this.year = year;
  }

  /** The link under the head that opens the vessel's structure (title_view). */
  @NonNull
  public TextView getTitleView() {
    // title_view is not among the stored fields, so every call searches the root's view tree again
    // with findViewById and returns the first view carrying that id. Code that needs the view
    // often can keep the result instead of calling this repeatedly.
    return getRoot().findViewById(com.mj.app.galrotor.R.id.title_view);
  }
}
