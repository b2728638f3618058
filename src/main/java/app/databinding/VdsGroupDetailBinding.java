/*
 * Binds a group detail form: mapBindings fills 17 slots from the root, two tagged text fields, an
 * included header and the listed ids, and the constructor hands them to FormBinding. setVdsGroup,
 * reached directly or through setVariable with id 6, stores the group, sets a dirty bit and
 * schedules a rebind. executeBindings then copies the group's description and name into two text
 * views and rebinds the header. The bits in mDirtyFlags are guarded by synchronizing on this: 0x1
 * for header changes, 0x2 for the group, 0x4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class VdsGroupDetailBinding extends FormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: the root at 0, two views found by tag at 1 and 2, head_view at 3 and
        // the ids below at 4 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {3},
            new int[] {R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torsavio.main.R.id.line1, 4);
        sViewsWithIds.put(R.id.port_terminal, 5);
        sViewsWithIds.put(R.id.textView74, 6);
        sViewsWithIds.put(R.id.text_ets, 7);
        sViewsWithIds.put(R.id.start_time, 8);
        sViewsWithIds.put(R.id.text_etf, 9);
        sViewsWithIds.put(R.id.end_time, 10);
        sViewsWithIds.put(R.id.text_mode, 11);
        sViewsWithIds.put(R.id.end_stat_filter, 12);
        sViewsWithIds.put(R.id.hatchMode, 13);
        sViewsWithIds.put(R.id.plMode, 14);
        sViewsWithIds.put(R.id.textView77, 15);
        sViewsWithIds.put(R.id.complete, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VdsGroupDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public VdsGroupDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the header binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (app.databinding.HeadViewBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // These two views receive bound text, so their tags are cleared once they are mapped.
        this.descriptionText.setTag(null);
        this.groupNameText.setTag(null);
        setContainedBinding(this.headView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes both texts, even before any group is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which the 0x6 mask in executeBindings picks up, so
                // both texts are rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        headView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header alone counts as pending.
        if (headView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false with nothing stored, and an object of
        // the wrong type throws ClassCastException in the cast.
        if (6 == variableId) {
            setVdsGroup((com.mj.app.galrotor.vds.bean.VdsGroupDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVdsGroup(@Nullable com.mj.app.galrotor.vds.bean.VdsGroupDo VdsGroup) {
        // The field is written before the bit is set, so the pass scheduled by requestRebind reads
        // the new group.
        this.mVdsGroup = VdsGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 6, then schedules the rebind that runs executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadChanged((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHeadChanged(HeadViewBinding HeadView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Header field id 0 sets bit 0x1; other ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen inside one lock, so a setVdsGroup arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vdsGroupDescription = null;
        java.lang.String vdsGroupGroupName = null;
        com.mj.app.galrotor.vds.bean.VdsGroupDo vdsGroup = mVdsGroup;

        // Mask 0x6 covers the group bit and the full-invalidate bit. A header-only change gives
        // 0x1 & 0x6 = 0 and skips both texts; after setVdsGroup alone, 0x2 & 0x6 = 0x2, so they
        // are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null group both strings stay null and both text views are passed null.
                if (vdsGroup != null) {
                    // read vdsGroup.description
                    vdsGroupDescription = vdsGroup.getDescription();
                    // read vdsGroup.groupName
                    vdsGroupGroupName = vdsGroup.getGroupName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, vdsGroupDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, vdsGroupGroupName);
        }
        // The header is rebound on every pass, whatever bits were set.
        executeBindingsOn(headView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headView
        flag 1 (0x2L): vdsGroup
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
