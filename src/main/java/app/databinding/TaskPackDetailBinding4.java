/*
 * Shows the details of one packing record from a TaskPackListDetail: area name, cargo name,
 * shipping mark, weight, and two size lines, one for real and one for import measurements, each
 * drawn as length*width*height/volume. The constructor locates all 49 views by slot and passes
 * them to TaskPackDetailBinding3, which owns the view fields; only six text views get data here.
 * setPackDetail stores the record and flags 0x1, and invalidateAll flags 0x2. Either one leads to
 * executeBindings, which builds all six strings and writes them in one pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

public class TaskPackDetailBinding4 extends TaskPackDetailBinding3 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 48 come from view ids, slots 1 to 6 are the six text views that receive data,
        // and slot 0 is the root, which gives the array size of 49 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mj.app.galrotor.R.id.headView, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.main_constraintLayout, 8);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView19, 9);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.n_space, 10);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.cargo_name_title, 11);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView21, 12);
        sViewsWithIds.put(com.torsavio.main.R.id.line3, 13);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView22, 14);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.realVolumeLine, 15);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.realVolumeTitle, 16);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.line4, 17);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView39, 18);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.process_title, 19);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.process, 20);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.cargo, 21);
        sViewsWithIds.put(com.torsavio.main.R.id.loading, 22);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.space_layout, 23);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.title_select_hatch, 24);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.select_hatch, 25);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.title_select_Space, 26);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.select_space, 27);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.show_more_select, 28);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.show_more_image, 29);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.layout_event, 30);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.select_method, 31);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.select_rigging, 32);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.select_group, 33);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView36, 34);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView37, 35);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.selectImage, 36);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.updateRemake, 37);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.isLashing, 38);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.imgs, 39);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView38, 40);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView40, 41);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView41, 42);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.show_more, 43);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.abnormal_layout, 44);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView43, 45);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.description, 46);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.save, 47);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.capture, 48);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TaskPackDetailBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each index below is a position in the 49-entry array. mapBindings fills slot 0 with the
        // root and the other slots from the views' tags and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public TaskPackDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This list must match the parent constructor's parameter order and types exactly. A slot
        // moved to the wrong position either throws ClassCastException here or wires a field to
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[48]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[46]
            , (com.mj.app.galrotor.common.view.viewutils.UINavigationView) bindings[7]
            , (com.stx.xhb.androidx.XBanner) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            );
        // These six views carried binding tags that mapBindings used to find them. Clearing the
        // tags leaves them untagged once they are bound.
        this.areaNameView.setTag(null);
        this.cargoNameView.setTag(null);
        this.importVolumeView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realVolumeView.setTag(null);
        this.weightView.setTag(null);
        this.shippingMarkView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // pass, so the six views are written even if setPackDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // setPackDetail or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is treated as the pack detail; other ids return false and change nothing.
        if (2 == variableId) {
            setPackDetail((com.mj.app.galrotor.common.bean.task.TaskPackListDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackDetail(@Nullable com.mj.app.galrotor.common.bean.task.TaskPackListDetail PackDetail) {
        // The field is assigned before flagging, so the rebind that the flag leads to reads this
        // record. The OR keeps any pending 0x2 from invalidateAll.
        this.packDetail = PackDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told first, and then a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under one lock means that a setPackDetail during this
            // pass raises a new flag and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass uses one record even if
        // setPackDetail replaces it meanwhile.
        com.mj.app.galrotor.common.bean.task.TaskPackListDetail packDetail = this.packDetail;
        java.lang.String areaNamePackDetail = null;
        java.lang.String cargoNamePackDetail = null;
        java.lang.String shippingMarkPackDetail = null;
        java.lang.String stringFormatWeightPackDetail = null;
        java.lang.String realSizePackDetail = null;
        java.lang.String importSizePackDetail = null;

        // Either flag bit triggers a full recompute. There is no per-field tracking, so every
        // string below is rebuilt whenever anything is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
                // formatted even when packDetail is null
                stringFormatWeightPackDetail = AppUtils.formatWeight(packDetail);
                java.lang.String packDetailCargoName = null;
                java.lang.String packDetailShippingMark = null;
                // These numeric defaults of 0 are used when packDetail is null, so each size line
                // then reads "  0*0*0/0.0".
                int packDetailRealLength = 0;
                int packDetailRealWidth = 0;
                int packDetailRealHeight = 0;
                double packDetailRealVolume = 0;
                int packDetailImportLength = 0;
                int packDetailImportWidth = 0;
                int packDetailImportHeight = 0;
                double packDetailImportVolume = 0;

                // The eleven getters are read only for a non-null record. Otherwise the area name
                // alone stays null, while the other strings are still built from the defaults.
                if (packDetail != null) {
                    // read packDetail.areaName
                    areaNamePackDetail = packDetail.getAreaName();
                    // read packDetail.realLength
                    packDetailRealLength = packDetail.getRealLength();
                    // read packDetail.importWidth
                    packDetailImportWidth = packDetail.getImportWidth();
                    // read packDetail.cargoName
                    packDetailCargoName = packDetail.getCargoName();
                    // read packDetail.realHeight
                    packDetailRealHeight = packDetail.getRealHeight();
                    // read packDetail.realWidth
                    packDetailRealWidth = packDetail.getRealWidth();
                    // read packDetail.realVolume
                    packDetailRealVolume = packDetail.getRealVolume();
                    // read packDetail.importLength
                    packDetailImportLength = packDetail.getImportLength();
                    // read packDetail.importVolume
                    packDetailImportVolume = packDetail.getImportVolume();
                    // read packDetail.importHeight
                    packDetailImportHeight = packDetail.getImportHeight();
                    // read packDetail.shippingMark
                    packDetailShippingMark = packDetail.getShippingMark();
                }
                // String concatenation prints a null name as "null": a cargo name of "Steel" gives
                // "  Steel", but a missing cargo name gives "  null".
                cargoNamePackDetail = "  " + packDetailCargoName;
                shippingMarkPackDetail = "  " + packDetailShippingMark;
                // "  length*width*height/volume"
                realSizePackDetail = "  " + packDetailRealLength + "*" + packDetailRealWidth + "*" + packDetailRealHeight + "/" + packDetailRealVolume;
                // Uses the same layout as the real size but with import values, so 120, 80, 50 and
                // volume 0.48 give "  120*80*50/0.48". The volume is read as stored, not computed
                // from the three dimensions.
                importSizePackDetail = "  " + packDetailImportLength + "*" + packDetailImportWidth + "*" + packDetailImportHeight + "/" + packDetailImportVolume;
        }
        // The same mask guards the writes, so all six views are set together, and none is touched
        // when no flag is raised.
        if ((dirtyFlags & 0x3L) != 0) {

            // The area name is passed as read, without the two-space prefix the other strings get,
            // and it may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaNameView, areaNamePackDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cargoNameView, cargoNamePackDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importVolumeView, importSizePackDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realVolumeView, realSizePackDetail);
            // weightView gets whatever AppUtils.formatWeight returned for the record, which is the
            // only text here built outside this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightView, stringFormatWeightPackDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMarkView, shippingMarkPackDetail);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
