/*
 * Shows one TaskPackListDetail in the pack-detail layout by writing seven text views from it.
 * setDetail stores the detail, sets flag 0x1, notifies property 2 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then, if
 * either bit is set, reads the detail, builds the strings and writes them. No layouts are included
 * and no fields are observed, so pending work depends only on mDirtyFlags. The root is kept in
 * this class's own rootLayout field; the other views come from the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

public class PackDetailBinding extends AbstractPackDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static 
    {
        // Only slots 8 to 38 are listed here; slot 0 is the root, and slots 1 to 7 are not in this
        // id map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headView, 8);
        sViewsWithIds.put(R.id.main_constraintLayout, 9);
        sViewsWithIds.put(R.id.textView19, 10);
        sViewsWithIds.put(R.id.n_space, 11);
        sViewsWithIds.put(R.id.cargo_name_title, 12);
        sViewsWithIds.put(R.id.textView21, 13);
        sViewsWithIds.put(com.torsavio.main.R.id.line3, 14);
        sViewsWithIds.put(R.id.textView22, 15);
        sViewsWithIds.put(R.id.realVolumeLine, 16);
        sViewsWithIds.put(R.id.realVolumeTitle, 17);
        sViewsWithIds.put(R.id.line4, 18);
        sViewsWithIds.put(R.id.textView39, 19);
        sViewsWithIds.put(R.id.textView44, 20);
        sViewsWithIds.put(R.id.progress, 21);
        sViewsWithIds.put(R.id.finish_title, 22);
        sViewsWithIds.put(R.id.finish_size, 23);
        sViewsWithIds.put(R.id.textView36, 24);
        sViewsWithIds.put(R.id.textView37, 25);
        sViewsWithIds.put(R.id.selectCamera, 26);
        sViewsWithIds.put(R.id.selectImage, 27);
        sViewsWithIds.put(R.id.updateRemake, 28);
        sViewsWithIds.put(R.id.imgs, 29);
        sViewsWithIds.put(R.id.textView38, 30);
        sViewsWithIds.put(R.id.textView40, 31);
        sViewsWithIds.put(R.id.textView41, 32);
        sViewsWithIds.put(R.id.show_more, 33);
        sViewsWithIds.put(R.id.abnormal_layout, 34);
        sViewsWithIds.put(R.id.textView43, 35);
        sViewsWithIds.put(R.id.description, 36);
        sViewsWithIds.put(R.id.takePhoto, 37);
        sViewsWithIds.put(R.id.save, 38);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock and the pass works on the copy, so a
        // setDetail call during the pass sets a fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mDetail once keeps the whole pass on a single detail object.
        TaskPackListDetail detail = this.mDetail;
        // With a null detail the string reads stay null and the numbers stay 0 and 0.0.
        java.lang.String detailAreaName = null;
        java.lang.String detailCargoNameText = null;
        java.lang.String detailShippingMarkText = null;
        java.lang.String detailRealSizeText = null;
        java.lang.String detailImportSizeText = null;
        java.lang.String detailLicensePlateNumber = null;
        java.lang.String detailWeightText = null;
        java.lang.String detailCargoName = null;
        java.lang.String detailShippingMark = null;
        int detailRealLength = 0;
        int detailRealWidth = 0;
        int detailRealHeight = 0;
        double detailRealVolume = 0.0;
        int detailImportLength = 0;
        int detailImportWidth = 0;
        int detailImportHeight = 0;
        double detailImportVolume = 0.0;

        // Bit 0x1 comes from setDetail and 0x2 from invalidateAll; either one recomputes every
        // value, with no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {
            // read AppUtils.formatWeight(detail)
            detailWeightText = AppUtils.formatWeight(detail);

            // A null detail skips every getter, leaving the defaults above.
            if (detail != null) {
                // read detail.areaName
                detailAreaName = detail.getAreaName();
                // read detail.realLength
                detailRealLength = detail.getRealLength();
                // read detail.importWidth
                detailImportWidth = detail.getImportWidth();
                // read detail.cargoName
                detailCargoName = detail.getCargoName();
                // read detail.realHeight
                detailRealHeight = detail.getRealHeight();
                // read detail.realWidth
                detailRealWidth = detail.getRealWidth();
                // read detail.realVolume
                detailRealVolume = detail.getRealVolume();
                // read detail.importLength
                detailImportLength = detail.getImportLength();
                // read detail.licensePlateNumber
                detailLicensePlateNumber = detail.getLicensePlateNumber();
                // read detail.importVolume
                detailImportVolume = detail.getImportVolume();
                // read detail.importHeight
                detailImportHeight = detail.getImportHeight();
                // read detail.shippingMark
                detailShippingMark = detail.getShippingMark();
            }

            // read "  " + detail.cargoName
            detailCargoNameText = "  " + detailCargoName;
            // read "  " + detail.shippingMark
            detailShippingMarkText = "  " + detailShippingMark;
            // read "  " + length + "*" + width + "*" + height + "/" + volume
            detailRealSizeText = "  " + detailRealLength + "*" + detailRealWidth + "*" + detailRealHeight + "/" + detailRealVolume;
            // Import sizes use the same format as real sizes: length 120, width 80, height 50 and
            // volume 0.48 give "  120*80*50/0.48". A null detail gives "  0*0*0/0.0", and Java
            // string concatenation turns a null cargo name or mark into "  null".
            detailImportSizeText = "  " + detailImportLength + "*" + detailImportWidth + "*" + detailImportHeight + "/" + detailImportVolume;
        }
        // Uses the same mask as the computing block, so views are only written in a pass that
        // rebuilt the values, never with defaults from a skipped computation.
        if ((dirtyFlags & 0x3L) != 0) {
            // The targets go by field, not by name: address gets the area name, areaName the cargo
            // name text, quantity the weight text and shippingMars the shipping mark text.
            // TextViewBindingAdapter.setText leaves a view alone when it already shows equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, detailAreaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaName, detailCargoNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importVolume, detailImportSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumber, detailLicensePlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realVolume, detailRealSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, detailWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMars, detailShippingMarkText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public PackDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots, indices 0 through 38; the save view takes the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding variable id of the detail
        if (2 == variableId) {
            // A non-null value that is not a TaskPackListDetail throws ClassCastException here;
            // null is passed on to setDetail.
            setDetail((TaskPackListDetail) variable);
        }
        else {
            // Any other id is reported as not handled by this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable TaskPackListDetail Detail) {
        // The field is written before the lock is taken; executeBindings reads it once per pass.
        this.mDetail = Detail;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2, the detail, changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass rebuilds every text even when no
                // detail was ever set.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: 0 observed fields were passed to super, so no field change dirties this
        // binding.
        return false;
    }

    public PackDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The argument order must match the superclass constructor. Each cast throws
            // ClassCastException if the layout's view in that slot has another type; for example,
            // slot 8, the headView id, must be a UINavigationView, and slot 34 a GridView.
            super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[34]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.mj.app.galrotor.common.view.viewutils.UINavigationView) bindings[8]
            , (com.stx.xhb.androidx.XBanner) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            );
        this.address.setTag(null);
        this.areaName.setTag(null);
        this.importVolume.setTag(null);
        // The root is kept here rather than passed to super, so it is assigned before its tag is
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plateNumber.setTag(null);
        this.realVolume.setTag(null);
        this.quantity.setTag(null);
        this.shippingMars.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes all seven texts,
        // using the defaults if no detail has been set by then.
        invalidateAll();
    }

}
