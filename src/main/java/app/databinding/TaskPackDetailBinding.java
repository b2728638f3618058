/*
 * Shows a TaskPackListDetail on a detail screen that also holds a head_view layout through the
 * included HeadViewBinding. setDetail sets dirty bit 0x2, invalidateAll sets 0x4 and invalidates
 * the include, and a field 0 change from the include sets 0x1. On a pass with 0x2 or 0x4,
 * executeBindings reads each getter once. It builds a size string from three dimensions, turns
 * weight and volume into text, and formats the finish timestamp. It then writes ten text views and
 * runs the include's pending bindings. The lifecycle owner and the pending-binding check are
 * forwarded to the include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class TaskPackDetailBinding extends TaskPackDetailBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Of 39 slots, the head_view include placed in the root (slot 0) goes into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, new String[]{"head_view"},
                new int[]{11}, new int[]{R.layout.head_view});
        // Ids fill slots 12 to 38; slots 1 to 10 are found by binding tags and are the ten views
        // cleared of tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_constraintLayout, 12);
        sViewsWithIds.put(R.id.textView19, 13);
        sViewsWithIds.put(R.id.tv_detail, 14);
        sViewsWithIds.put(R.id.textView21, 15);
        sViewsWithIds.put(R.id.textView16, 16);
        sViewsWithIds.put(R.id.textView18, 17);
        sViewsWithIds.put(R.id.n_space, 18);
        sViewsWithIds.put(com.torsavio.main.R.id.line3, 19);
        sViewsWithIds.put(R.id.textView22, 20);
        sViewsWithIds.put(R.id.line4, 21);
        sViewsWithIds.put(R.id.textView4, 22);
        sViewsWithIds.put(R.id.real_size, 23);
        sViewsWithIds.put(R.id.textView7, 24);
        sViewsWithIds.put(R.id.textView5, 25);
        sViewsWithIds.put(R.id.textView6, 26);
        sViewsWithIds.put(R.id.photo, 27);
        sViewsWithIds.put(R.id.textView8, 28);
        sViewsWithIds.put(R.id.item_abnormal, 29);
        sViewsWithIds.put(R.id.textView23, 30);
        sViewsWithIds.put(R.id.textView24, 31);
        sViewsWithIds.put(R.id.textView9, 32);
        sViewsWithIds.put(R.id.textView10, 33);
        sViewsWithIds.put(R.id.textView36, 34);
        sViewsWithIds.put(R.id.textView37, 35);
        sViewsWithIds.put(R.id.imgs, 36);
        sViewsWithIds.put(R.id.textView38, 37);
        sViewsWithIds.put(R.id.button_ll, 38);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TaskPackDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 must stay one above the highest index in sViewsWithIds, 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public TaskPackDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, include4. Each cast must match the type of the
        // view in its slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (com.stx.xhb.androidx.XBanner) bindings[36]
                , (HeadViewBinding) bindings[11]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[14]
        );
        this.address.setTag(null);
        this.detailTv.setTag(null);
        this.goodDes.setTag(null);
        this.goodRemark.setTag(null);
        this.goodsName.setTag(null);
        // Makes this binding include4's container, so the include's rebind requests go through
        // here.
        setContainedBinding(this.include4);
        this.itemRuler.setTag(null);
        this.itemSize.setTag(null);
        this.itemVolume.setTag(null);
        this.itemWeight.setTag(null);
        // The root from slot 0 is kept here and not passed to the base constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rulerTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes values from mDetail as it stands then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping pending 0x1 or 0x2; 0x4 alone still passes the 0x6 mask, so
            // all ten texts are rewritten.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so a full invalidate also rebinds the head_view layout.
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false. A value that is not a
        // TaskPackListDetail throws ClassCastException.
        if (2 == variableId) {
            setDetail((com.mj.app.galrotor.common.bean.task.TaskPackListDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.mj.app.galrotor.common.bean.task.TaskPackListDetail Detail) {
        // Null is accepted: the next pass writes null strings, "0*0*0" for the size, "0.0" for
        // weight and volume, and passes a timestamp of 0 to formatTimestamp.
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 2 and schedules executeBindings rather than running it
        // now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // Forwards the owner so the include observes under the same lifecycle.
        include4.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is include4; other ids are not tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onIncludeHead(((HeadViewBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field 0 of the include sets 0x1. That bit is outside mask 0x6, so on its own it rewrites no
     * text here and only leads to executeBindingsOn(include4).
     */
    public final boolean onIncludeHead(HeadViewBinding includeHead, int fieldId) {
        // Any fieldId other than 0 returns false, so no change is recorded.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setDetail that arrives during the view
            // updates sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailDescription = null;
        java.lang.String detailAreaName = null;
        // The numbers start at 0 and keep those values when Detail is null; the derived strings
        // below are still built from them.
        long detailRealCgiFinishTimeStamp = 0;
        java.lang.String detailImportWeightJavaLangString = null;
        java.lang.String detailRemark = null;
        java.lang.String detailCgiUserName = null;
        java.lang.String detailShippingMark = null;
        java.lang.String detailCargoName = null;
        double detailImportVolume = 0.0;
        int detailImportHeight = 0;
        java.lang.String detailImportVolumeJavaLangString = null;
        int detailImportWidth = 0;
        java.lang.String appUtilsFormatTimestamp = null;
        double detailImportWeight = 0.0;
        int detailImportLength = 0;
        java.lang.String detailImportSize = null;
        com.mj.app.galrotor.common.bean.task.TaskPackListDetail Detail = mDetail;

        // Runs for 0x2 or 0x4; flags of 0x1 alone give 0x1 & 0x6 = 0. The derived strings are
        // built after the null check, so they always get a value on this branch.
        if ((dirtyFlags & 0x6L) != 0) {





                // Each getter is read once into a local, so the derived strings and the view
                // writes see the same values.
                if (Detail != null) {
                    // read detail.description
                    detailDescription = Detail.getDescription();
                    // read detail.realCgiFinishTimeStamp
                    detailRealCgiFinishTimeStamp = Detail.getRealCgiFinishTimeStamp();
                    // read detail.areaName
                    detailAreaName = Detail.getAreaName();
                    // read detail.remark
                    detailRemark = Detail.getRemark();
                    // read detail.importWidth
                    detailImportWidth = Detail.getImportWidth();
                    // read detail.importWeight
                    detailImportWeight = Detail.getImportWeight();
                    // read detail.cargoName
                    detailCargoName = Detail.getCargoName();
                    // read detail.importLength
                    detailImportLength = Detail.getImportLength();
                    // read detail.importVolume
                    detailImportVolume = Detail.getImportVolume();
                    // read detail.importHeight
                    detailImportHeight = Detail.getImportHeight();
                    // read detail.cgiUserName
                    detailCgiUserName = Detail.getCgiUserName();
                    // read detail.shippingMark
                    detailShippingMark = Detail.getShippingMark();
                }


                // read AppUtils.formatTimestamp(detail.realCgiFinishTimeStamp, "")
                appUtilsFormatTimestamp = app.util.AppUtils.formatTimestamp(detailRealCgiFinishTimeStamp, "");
                // read Double.toString(detail.importWeight)
                detailImportWeightJavaLangString = java.lang.Double.toString(detailImportWeight);
                // read detail.importLength + "*" + detail.importWidth + "*" + detail.importHeight
                detailImportSize = detailImportLength + "*" + detailImportWidth + "*" + detailImportHeight;
                // read Double.toString(detail.importVolume)
                detailImportVolumeJavaLangString = java.lang.Double.toString(detailImportVolume);
        }


        // Same mask as the read step, so the values written are exactly those just read and
        // derived.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, detailAreaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTv, detailShippingMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodDes, detailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodRemark, detailRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, detailCargoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRuler, detailCgiUserName);
            // Length 120, width 80 and height 50 give "120*80*50"; the ints are joined with no
            // units and no spaces.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSize, detailImportSize);
            // Double.toString gives "2.5" for 2.5, and switches to exponent form from 10^7 upward,
            // so 10000000.0 shows as "1.0E7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVolume, detailImportVolumeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWeight, detailImportWeightJavaLangString);
            // The finish time is passed to formatTimestamp as a raw long with "" as the second
            // argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rulerTime, appUtilsFormatTimestamp);
        }
        // Runs last and regardless of the mask, so the include's pending changes are applied on
        // every pass.
        executeBindingsOn(include4);
    }
}
