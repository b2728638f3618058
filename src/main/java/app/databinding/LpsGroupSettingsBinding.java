/*
 * Shows an LpsGroup on a settings screen that also holds a head_view layout through the included
 * HeadViewBinding. setGroup sets dirty bit 0x2, invalidateAll sets 0x4 and also invalidates the
 * include, and a field 0 change reported by the include sets 0x1. executeBindings writes the
 * group's description and name into two text fields and its hatch and PL modes into two
 * RadioButtons, then runs the include's pending bindings. The lifecycle owner and the
 * pending-binding check are also passed to the include, so both layouts rebind together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class LpsGroupSettingsBinding extends LpsGroupSettingsBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The entry says the root (slot 0) holds one head_view include, whose binding goes into
        // slot 5 of the 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"head_view"},
                new int[]{5}, new int[]{R.layout.head_view});
        // Ids fill slots 6 to 16; slots 1 to 4 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavio.main.R.id.line1, 6);
        sViewsWithIds.put(R.id.port_terminal, 7);
        sViewsWithIds.put(R.id.textView74, 8);
        sViewsWithIds.put(R.id.text_ets, 9);
        sViewsWithIds.put(R.id.start_time, 10);
        sViewsWithIds.put(R.id.text_etf, 11);
        sViewsWithIds.put(R.id.end_time, 12);
        sViewsWithIds.put(R.id.text_mode, 13);
        sViewsWithIds.put(R.id.end_stat_filter, 14);
        sViewsWithIds.put(R.id.textView77, 15);
        sViewsWithIds.put(R.id.complete, 16);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LpsGroupSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot index used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public LpsGroupSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the include, whose changes arrive in
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[4]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (HeadViewBinding) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
        );
        this.description.setTag(null);
        this.groupName.setTag(null);
        this.hatchMode.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping any pending 0x1 or 0x2; 0x4 is inside the 0x6 mask, so every
            // group value is still rewritten.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include as well, so a full invalidate also rebinds the head_view layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the include has unapplied changes.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false. A value that is not an
        // LpsGroup throws ClassCastException.
        if (6 == variableId) {
            setGroup((com.mj.app.galrotor.lps.bean.LpsGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.mj.app.galrotor.lps.bean.LpsGroup Group) {
        // Null is accepted; the next pass writes null to both texts and unchecks both buttons,
        // because the booleans keep their false defaults.
        this.mGroup = Group;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // Forwards the same owner to the include, so both layouts observe with one lifecycle.
        include.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onIncludeHead(((HeadViewBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onIncludeHead(HeadViewBinding includeHead, int fieldId) {
        // Only include field 0 sets 0x1. That bit is outside the 0x6 mask, so it rewrites no group
        // values and only leads to the include being run.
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean groupPLMode = false;
        java.lang.String groupDescription = null;
        boolean groupHatchMode = false;
        java.lang.String groupGroupName = null;
        com.mj.app.galrotor.lps.bean.LpsGroup Group = mGroup;

        // Runs for 0x2 from setGroup or 0x4 from invalidateAll; flags of 0x1 alone give 0x1 & 0x6
        // = 0 and skip both blocks.
        if ((dirtyFlags & 0x6L) != 0) {





                if (Group != null) {
                    // read group.PLMode
                    groupPLMode = Group.isPLMode();
                    // read group.description
                    groupDescription = Group.getDescription();
                    // read group.groupName
                    groupGroupName = Group.getGroupName();
                    // read group.hatchMode
                    groupHatchMode = Group.isHatchMode();
                }
        }


        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, groupDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupGroupName);
            // setChecked only changes a button whose checked state differs from the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hatchMode, groupHatchMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.plMode, groupPLMode);
        }
        // Runs regardless of the mask, so the include's own pending changes are applied even when
        // no group bit was set.
        executeBindingsOn(include);
    }
}
