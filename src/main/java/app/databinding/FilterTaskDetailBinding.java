/*
 * Copies the ten string bounds of a FilterTaskDetailMeta into ten edit-text views. The bounds are
 * lessWeight, greaterVolume, lessLength, greaterWidth, greaterLength, lessVolume, lessHeight,
 * lessWidth, greaterWeight and greaterHeight. setFilterMeta or invalidateAll marks bits in
 * mDirtyFlags and requests a rebind. Each ObservableField registered during executeBindings later
 * reports its changes through onFieldChange, which sets that field's own bit. executeBindings
 * snapshots and clears the flags, then re-reads and re-registers only the fields whose own bit or
 * a whole-object bit is set, and writes just those values into their views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Builds on FilterMetaBinding, which holds the input fields and mFilterMeta; this class adds the
 * dirty-bit bookkeeping and the copying of values into views.
 */
public class FilterTaskDetailBinding extends FilterMetaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that are found by id to their slots 11–15 in the bindings array; slot 0 is
     * the root and slots 1–10 are the ten inputs, which are found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headView, 11);
        sViewsWithIds.put(R.id.end_size_type, 12);
        sViewsWithIds.put(R.id.end_size_filter, 13);
        sViewsWithIds.put(R.id.reset, 14);
        sViewsWithIds.put(R.id.filter, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits 0x1–0x200 belong to the ten watched fields in onFieldChange's slot order, 0x400 to a
     * new FilterMeta and 0x800 to a full refresh. Starting at -1L makes a pass pending from
     * construction; invalidateAll then narrows it to 0x800, which still matches every mask.
     */
    public long mDirtyFlags = -1L;

    public FilterTaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, 0–15: the root, ten inputs and the five views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FilterTaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable-field slots to track, matching onFieldChange cases 0–9.
        // The views reach the parent constructor in its own parameter order, not slot order: slot
        // 13 comes first and slot 1 eleventh.
        super(bindingComponent, root, 10, (android.widget.LinearLayout) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[15], (androidx.appcompat.widget.AppCompatEditText) bindings[6], (androidx.appcompat.widget.AppCompatEditText) bindings[2], (androidx.appcompat.widget.AppCompatEditText) bindings[10], (androidx.appcompat.widget.AppCompatEditText) bindings[8], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (android.widget.TextView) bindings[11], (androidx.appcompat.widget.AppCompatEditText) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[9], (androidx.appcompat.widget.AppCompatEditText) bindings[7], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (android.widget.TextView) bindings[14]);
        // Clears the tags that the mapping pass used to locate these views, now that each view is
        // held in a field.
        this.input1.setTag(null);
        this.input2.setTag(null);
        this.input3.setTag(null);
        this.input4.setTag(null);
        this.input5.setTag(null);
        this.input6.setTag(null);
        this.input7.setTag(null);
        this.input8.setTag(null);
        this.input9.setTag(null);
        this.input10.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first executeBindings, so every input shows the current meta right after
        // inflation.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and field handlers hold while changing the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilterMeta(@Nullable com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta FilterMeta) {
        // The meta is stored before the bit is set, so a pass triggered by the bit reads the new
        // meta.
        this.mFilterMeta = FilterMeta;
        synchronized (this) {
            // 0x400 is part of every mask in executeBindings, so all ten fields are re-read and
            // their registrations move to the new meta's observables.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners under property id 4, the same id that setVariable routes here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 0x800 alone matches every mask, so
            // the next pass still re-reads and writes all ten fields.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is accepted; any other id returns false and stores nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setFilterMeta((com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 lessWeight, 1 greaterVolume, 2
        // lessLength, 3 greaterWidth, 4 greaterLength, 5 lessVolume, 6 lessHeight, 7 lessWidth, 8
        // greaterWeight, 9 greaterHeight. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onLessWeightChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onGreaterVolumeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onLessLengthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onGreaterWidthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onGreaterLengthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onLessVolumeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onLessHeightChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onLessWidthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onGreaterWeightChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onGreaterHeightChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onLessWeightChanged(ObservableField<String> FilterMetaLessWeight, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a change of its value, and only that
        // id sets bit 0x1. The next pass then copies lessWeight into input9. Returning true tells
        // the base class that a rebind is needed; any other id leaves the flags untouched.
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

    public final boolean onGreaterVolumeChanged(ObservableField<String> FilterMetaGreaterVolume, int fieldId) {
        // Bit 0x2: the next pass copies greaterVolume into input3.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLessLengthChanged(ObservableField<String> FilterMetaLessLength, int fieldId) {
        // Bit 0x4: the next pass copies lessLength into input7.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onGreaterWidthChanged(ObservableField<String> FilterMetaGreaterWidth, int fieldId) {
        // Bit 0x8: the next pass copies greaterWidth into input5.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onGreaterLengthChanged(ObservableField<String> FilterMetaGreaterLength, int fieldId) {
        // Bit 0x10: the next pass copies greaterLength into input2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLessVolumeChanged(ObservableField<String> FilterMetaLessVolume, int fieldId) {
        // Bit 0x20: the next pass copies lessVolume into input8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLessHeightChanged(ObservableField<String> FilterMetaLessHeight, int fieldId) {
        // Bit 0x40: the next pass copies lessHeight into input6.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLessWidthChanged(ObservableField<String> FilterMetaLessWidth, int fieldId) {
        // Bit 0x80: the next pass copies lessWidth into input10.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onGreaterWeightChanged(ObservableField<String> FilterMetaGreaterWeight, int fieldId) {
        // Bit 0x100: the next pass copies greaterWeight into input4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onGreaterHeightChanged(ObservableField<String> FilterMetaGreaterHeight, int fieldId) {
        // Bit 0x200: the next pass copies greaterHeight into input1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a field change that arrives mid-pass sets
        // a fresh bit and triggers another pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterMetaLessWeightGet = null;
        java.lang.String filterMetaGreaterVolumeGet = null;
        java.lang.String filterMetaGreaterLengthGet = null;
        java.lang.String filterMetaGreaterHeightGet = null;
        java.lang.String filterMetaGreaterWeightGet = null;
        java.lang.String filterMetaGreaterWidthGet = null;
        java.lang.String filterMetaLessHeightGet = null;
        java.lang.String filterMetaLessLengthGet = null;
        java.lang.String filterMetaLessVolumeGet = null;
        // mFilterMeta is read once, so every field in this pass comes from the same meta even if
        // setFilterMeta replaces it meanwhile.
        com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta filterMeta = mFilterMeta;
        java.lang.String filterMetaLessWidthGet = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaLessWeight = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaGreaterWeight1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaLessLength1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaLessHeight1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaGreaterVolume1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaGreaterHeight1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaLessWidth2 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaGreaterWidth1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaLessVolume1 = null;
        androidx.databinding.ObservableField<java.lang.String> filterMetaGreaterLength1 = null;

        // 0xfff is the union of all twelve bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each block runs when its own bit, 0x400 or 0x800 is set; for lessWeight that is
            // 0xc01 = 0x800 | 0x400 | 0x1. With a null filterMeta the observable stays null, so
            // its value stays null too.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (filterMeta != null) {
                    filterMetaLessWeight = filterMeta.getLessWeight();
                }
                // Re-points slot 0 at the current observable, or at null, so later set calls on it
                // come back through onLessWeightChanged; this has to repeat on each re-read
                // because the meta may have changed.
                updateRegistration(0, filterMetaLessWeight);
                // A null observable leaves the value null, and that null is what gets written to
                // input9.
                if (filterMetaLessWeight != null) {
                    // read filterMeta.lessWeight
                    filterMetaLessWeightGet = filterMetaLessWeight.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (filterMeta != null) {
                    filterMetaGreaterVolume1 = filterMeta.getGreaterVolume();
                }
                updateRegistration(1, filterMetaGreaterVolume1);
                if (filterMetaGreaterVolume1 != null) {
                    // read filterMeta.greaterVolume
                    filterMetaGreaterVolumeGet = filterMetaGreaterVolume1.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (filterMeta != null) {
                    filterMetaLessLength1 = filterMeta.getLessLength();
                }
                updateRegistration(2, filterMetaLessLength1);
                if (filterMetaLessLength1 != null) {
                    // read filterMeta.lessLength
                    filterMetaLessLengthGet = filterMetaLessLength1.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (filterMeta != null) {
                    filterMetaGreaterWidth1 = filterMeta.getGreaterWidth();
                }
                updateRegistration(3, filterMetaGreaterWidth1);
                if (filterMetaGreaterWidth1 != null) {
                    // read filterMeta.greaterWidth
                    filterMetaGreaterWidthGet = filterMetaGreaterWidth1.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (filterMeta != null) {
                    filterMetaGreaterLength1 = filterMeta.getGreaterLength();
                }
                updateRegistration(4, filterMetaGreaterLength1);
                if (filterMetaGreaterLength1 != null) {
                    // read filterMeta.greaterLength
                    filterMetaGreaterLengthGet = filterMetaGreaterLength1.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (filterMeta != null) {
                    filterMetaLessVolume1 = filterMeta.getLessVolume();
                }
                updateRegistration(5, filterMetaLessVolume1);
                if (filterMetaLessVolume1 != null) {
                    // read filterMeta.lessVolume
                    filterMetaLessVolumeGet = filterMetaLessVolume1.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (filterMeta != null) {
                    filterMetaLessHeight1 = filterMeta.getLessHeight();
                }
                updateRegistration(6, filterMetaLessHeight1);
                if (filterMetaLessHeight1 != null) {
                    // read filterMeta.lessHeight
                    filterMetaLessHeightGet = filterMetaLessHeight1.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (filterMeta != null) {
                    filterMetaLessWidth2 = filterMeta.getLessWidth();
                }
                updateRegistration(7, filterMetaLessWidth2);
                if (filterMetaLessWidth2 != null) {
                    // read filterMeta.lessWidth
                    filterMetaLessWidthGet = filterMetaLessWidth2.get();
                }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100 selects greaterWeight.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (filterMeta != null) {
                    filterMetaGreaterWeight1 = filterMeta.getGreaterWeight();
                }
                updateRegistration(8, filterMetaGreaterWeight1);
                if (filterMetaGreaterWeight1 != null) {
                    // read filterMeta.greaterWeight
                    filterMetaGreaterWeightGet = filterMetaGreaterWeight1.get();
                }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200 selects greaterHeight, slot 9, the last of the ten.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (filterMeta != null) {
                    filterMetaGreaterHeight1 = filterMeta.getGreaterHeight();
                }
                updateRegistration(9, filterMetaGreaterHeight1);
                if (filterMetaGreaterHeight1 != null) {
                    // read filterMeta.greaterHeight
                    filterMetaGreaterHeightGet = filterMetaGreaterHeight1.get();
                }
            }
        }
        // Writing uses the same masks as reading, so a view is touched only when its value was
        // just read. The inputs are numbered in a different order from the field slots, so input1
        // shows greaterHeight from slot 9.
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input1, filterMetaGreaterHeightGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // input2 shows greaterLength (slot 4, bit 0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input2, filterMetaGreaterLengthGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input3, filterMetaGreaterVolumeGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input4, filterMetaGreaterWeightGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input5, filterMetaGreaterWidthGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input6, filterMetaLessHeightGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input7, filterMetaLessLengthGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input8, filterMetaLessVolumeGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // input9 shows lessWeight (slot 0, bit 0x1); when only 0x1 is set, this is the only
            // setText call that runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input9, filterMetaLessWeightGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input10, filterMetaLessWidthGet);
        }
    }
}
