/*
 * Fills one history row from a VelriVoHistory: setVelriVoHistory, or setVariable with id 1, stores
 * the item, sets a dirty bit and schedules a rebind. executeBindings then reads the item's fields
 * and writes five texts and one visibility. All seven mapped views have their tags cleared in the
 * constructor. The bits in mDirtyFlags, guarded by synchronizing on this, are 0x1 for a new item
 * and 0x2 for a full invalidation. The row observes no fields, so onFieldChange always returns
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;

/**
 * Fills the texts and visibility of one history row from a VelriVoHistory.
 */
public class VelriVoHistoryItemBindingImpl extends VelriVoHistoryItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null, so mapBindings relies on view tags alone to fill the slots.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shippingMarkView;

  @NonNull
  public final TextView operatorView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView timeView;

  public VelriVoHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 and six tagged text views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public VelriVoHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange never has a field to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Each mapped view has its tag cleared once it is held in a field.
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shippingMarkView = (android.widget.TextView) bindings[3];
    this.shippingMarkView.setTag(null);
    this.operatorView = (android.widget.TextView) bindings[4];
    this.operatorView.setTag(null);
    this.amountView = (android.widget.TextView) bindings[5];
    this.amountView.setTag(null);
    this.timeView = (android.widget.TextView) bindings[6];
    this.timeView.setTag(null);
    // Tags the root with this binding, then marks everything dirty so the first pass fills the row
    // even with no item set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the bits with 0x2, which the 0x3 mask in executeBindings picks up.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 is handled; other ids return false with nothing stored, and a wrong object type
    // fails the cast with ClassCastException.
    if (1 == variableId) {
      setVelriVoHistory((com.mj.app.galrotor.common.bean.VelriVoHistory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVelriVoHistory(@Nullable com.mj.app.galrotor.common.bean.VelriVoHistory VelriVoHistory) {
    // Stores the item before setting the bit so the scheduled pass reads it;
    // notifyPropertyChanged(1) then tells observers of property 1.
    this.mVelriVoHistory = VelriVoHistory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one lock, so an item set during the pass raises fresh bits for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The defaults below are what a null item shows: null texts, cancel false, amount 0 and
    // timestamp 0.
    com.mj.app.galrotor.common.bean.VelriVoHistory velriVoHistory = mVelriVoHistory;
    java.lang.String velriVoHistoryOperatorName = null;
    boolean velriVoHistoryCancel = false;
    java.lang.String velriVoHistoryActionName = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryAmount = null;
    java.lang.String velriVoHistoryShippingMark = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryShippingMark = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryActionName = null;
    int velriVoHistoryAmount = 0;
    long velriVoHistoryCreateTimeStamp = 0L;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryOperatorName = null;
    java.lang.String velriVoHistoryCreateTimeText = null;
    int velriVoHistoryCancelViewGONEViewVISIBLE = 0;

    // Mask 0x3 matches a new item (0x1) or a full invalidation (0x2); with neither bit set, the
    // pass writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {



      if (velriVoHistory != null) {
        // read velriVoHistory.operatorName
        velriVoHistoryOperatorName = velriVoHistory.getOperatorName();
        // read velriVoHistory.cancel
        velriVoHistoryCancel = velriVoHistory.isCancel();
        // read velriVoHistory.actionName
        velriVoHistoryActionName = velriVoHistory.getActionName();
        // read velriVoHistory.amount
        velriVoHistoryAmount = velriVoHistory.getAmount();
        // read velriVoHistory.createTimeStamp
        velriVoHistoryCreateTimeStamp = velriVoHistory.getCreateTimeStamp();
        // read velriVoHistory.shippingMark
        velriVoHistoryShippingMark = velriVoHistory.getShippingMark();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (velriVoHistoryCancel) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // cancelled entries hide the secondary text
      velriVoHistoryCancelViewGONEViewVISIBLE = velriVoHistoryCancel ? View.GONE : View.VISIBLE;


      // read velriVoHistory.operatorName
      androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryOperatorName = velriVoHistoryOperatorName;
      // read velriVoHistory.actionName
      androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryActionName = velriVoHistoryActionName;
      // format velriVoHistory.createTimeStamp
      velriVoHistoryCreateTimeText = AppUtils.formatTimestamp(velriVoHistoryCreateTimeStamp, "");
      // read ("") + (velriVoHistory.amount)
      androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryAmount = ("") + (velriVoHistoryAmount);
      // read velriVoHistory.shippingMark
      androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryShippingMark = velriVoHistoryShippingMark;
    }
    // A non-cancelled item sets secondaryText back to VISIBLE, which resets a row that earlier
    // showed a cancelled item.
    if ((dirtyFlags & 0x3L) != 0) {

      this.secondaryText.setVisibility(velriVoHistoryCancelViewGONEViewVISIBLE);
    }
    // The amount becomes text by string concatenation, so 12 shows as "12" and a null item shows
    // "0". primaryText gets the action name, while secondaryText only has its visibility set.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryActionName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMarkView, androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryShippingMark);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorView, androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryOperatorName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, androidxDatabindingViewDataBindingSafeUnboxVelriVoHistoryAmount);
      // The time text is whatever AppUtils.formatTimestamp returns for the item's timestamp, or
      // for 0 when no item is set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, velriVoHistoryCreateTimeText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): velriVoHistory
      flag 1 (0x2L): invalidateAll
      flag 2 (0x4L): velriVoHistory.cancel is false
      flag 3 (0x8L): velriVoHistory.cancel is true
    flag mapping end*/
}
