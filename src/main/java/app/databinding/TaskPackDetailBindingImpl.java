/*
 * Concrete binding for a task pack detail layout that turns one TaskPackListDetail into six text
 * views. The view constructor maps 49 slots, passes typed views to TaskPackDetailBinding2, clears
 * view tags and calls invalidateAll. setVariable with id 2, or setTaskPackDetail directly, stores
 * the detail, sets dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears both bits under the lock, then builds the strings from the
 * detail and sets them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

import app.util.AppUtils;

public class TaskPackDetailBindingImpl extends TaskPackDetailBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 7 to 48 are keyed by id. Slots 1 to 6 have no entry, so mapBindings fills
        // them from the views' binding tags, which is how the layout marks views that receive
        // expressions.
        sViewsWithIds.put(R.id.headView, 7);
        sViewsWithIds.put(R.id.main_constraintLayout, 8);
        sViewsWithIds.put(R.id.textView19, 9);
        sViewsWithIds.put(R.id.n_space, 10);
        sViewsWithIds.put(R.id.cargo_name_title, 11);
        sViewsWithIds.put(R.id.textView21, 12);
        sViewsWithIds.put(com.torsavio.main.R.id.line3, 13);
        sViewsWithIds.put(R.id.textView22, 14);
        sViewsWithIds.put(R.id.realVolumeLine, 15);
        sViewsWithIds.put(R.id.realVolumeTitle, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.textView39, 18);
        sViewsWithIds.put(R.id.process_title, 19);
        sViewsWithIds.put(R.id.process, 20);
        sViewsWithIds.put(R.id.cargo, 21);
        sViewsWithIds.put(com.torsavio.main.R.id.loading, 22);
        sViewsWithIds.put(R.id.space_layout, 23);
        sViewsWithIds.put(R.id.title_select_hatch, 24);
        sViewsWithIds.put(R.id.select_hatch, 25);
        sViewsWithIds.put(R.id.title_select_Space, 26);
        sViewsWithIds.put(R.id.select_space, 27);
        sViewsWithIds.put(R.id.show_more_select, 28);
        sViewsWithIds.put(R.id.show_more_image, 29);
        sViewsWithIds.put(R.id.layout_event, 30);
        sViewsWithIds.put(R.id.select_method, 31);
        sViewsWithIds.put(R.id.select_rigging, 32);
        sViewsWithIds.put(R.id.select_group, 33);
        sViewsWithIds.put(R.id.textView36, 34);
        sViewsWithIds.put(R.id.textView37, 35);
        sViewsWithIds.put(R.id.selectImage, 36);
        sViewsWithIds.put(R.id.updateRemake, 37);
        sViewsWithIds.put(R.id.isLashing, 38);
        sViewsWithIds.put(R.id.imgs, 39);
        sViewsWithIds.put(R.id.textView38, 40);
        sViewsWithIds.put(R.id.textView40, 41);
        sViewsWithIds.put(R.id.textView41, 42);
        sViewsWithIds.put(R.id.show_more, 43);
        sViewsWithIds.put(R.id.abnormal_layout, 44);
        sViewsWithIds.put(R.id.textView43, 45);
        sViewsWithIds.put(R.id.description, 46);
        sViewsWithIds.put(R.id.save, 47);
        sViewsWithIds.put(R.id.capture, 48);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TaskPackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 slots: 0 is the root ConstraintLayout, 1 to 6 are the tagged views, and 7 to 48 are
        // the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public TaskPackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional for TaskPackDetailBinding2's parameters. Each must match the actual
        // view class or construction throws ClassCastException; for example, slot 21 (R.id.cargo)
        // must be a MaterialRadioButton.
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
        // mapBindings has already run, so the tags on these views are no longer read; clearing
        // them leaves each view's tag null.
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endText.setTag(null);
        this.levelText.setTag(null);
        this.deadlineText.setTag(null);
        // Records this binding on the root view, and invalidateAll then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and is separate from bit 0x1, which
                // setTaskPackDetail sets. The plain assignment also replaces the field
                // initializer's all-ones value during construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the detail. A value that is not a TaskPackListDetail throws
        // ClassCastException here, null passes through, and any other id leaves state untouched
        // and returns false.
        if (2 == variableId) {
            setTaskPackDetail((TaskPackListDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskPackDetail(@Nullable TaskPackListDetail TaskPackDetail) {
        // The field is written before the dirty bit, so the pass that reads it sees the new value.
        this.taskPackDetail = TaskPackDetail;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter running after this point sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six texts come from the same object even if the setter
        // replaces it mid-pass.
        TaskPackListDetail packDetail = this.taskPackDetail;
        java.lang.String packDetailAreaName = null;
        java.lang.String cargoNameText = null;
        java.lang.String importSizeText = null;
        java.lang.String realSizeText = null;
        java.lang.String formattedData = null;
        java.lang.String shippingMarkText = null;

        // Either bit, 0x1 (new detail) or 0x2 (invalidateAll), recomputes every text; there is no
        // per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            // Called with the raw detail before the null check below, so its own handling of null
            // decides the text levelText gets.
            formattedData = AppUtils.formatWeight(packDetail);
            java.lang.String packDetailCargoName = null;
            java.lang.String packDetailShippingMark = null;
            int packDetailRealLength = 0;
            int packDetailRealWidth = 0;
            int packDetailRealHeight = 0;
            double packDetailRealVolume = 0.0;
            int packDetailImportLength = 0;
            int packDetailImportWidth = 0;
            int packDetailImportHeight = 0;
            double packDetailImportVolume = 0.0;

            // With a null detail the strings stay null and the numbers zero. Concatenation then
            // yields "  null" for cargo name and shipping mark and "  0*0*0/0.0" for both sizes,
            // while the area name stays null.
            if (packDetail != null) {
                packDetailAreaName = packDetail.getAreaName();
                packDetailRealLength = packDetail.getRealLength();
                packDetailImportWidth = packDetail.getImportWidth();
                packDetailCargoName = packDetail.getCargoName();
                packDetailRealHeight = packDetail.getRealHeight();
                packDetailRealWidth = packDetail.getRealWidth();
                packDetailRealVolume = packDetail.getRealVolume();
                packDetailImportLength = packDetail.getImportLength();
                packDetailImportVolume = packDetail.getImportVolume();
                packDetailImportHeight = packDetail.getImportHeight();
                packDetailShippingMark = packDetail.getShippingMark();
            }
            // texts are indented by two spaces; sizes read "length*width*height/volume"
            cargoNameText = "  " + packDetailCargoName;
            shippingMarkText = "  " + packDetailShippingMark;
            // Example: real length 120, width 80, height 50 and volume 0.48 give "
            // 120*80*50/0.48". A volume of 1 prints as 1.0 because it is a double.
            realSizeText = "  " + packDetailRealLength + "*" + packDetailRealWidth + "*" + packDetailRealHeight
                    + "/" + packDetailRealVolume;
            importSizeText = "  " + packDetailImportLength + "*" + packDetailImportWidth + "*" + packDetailImportHeight
                    + "/" + packDetailImportVolume;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // repeated passes don't reset the views' text or cursor.
            TextViewBindingAdapter.setText(this.titleText, packDetailAreaName);
            TextViewBindingAdapter.setText(this.labelText, cargoNameText);
            TextViewBindingAdapter.setText(this.priceText, importSizeText);
            TextViewBindingAdapter.setText(this.endText, realSizeText);
            TextViewBindingAdapter.setText(this.levelText, formattedData);
            TextViewBindingAdapter.setText(this.deadlineText, shippingMarkText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
