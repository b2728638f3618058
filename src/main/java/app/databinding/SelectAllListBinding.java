/*
 * Binds the select-all list layout: static tables tell mapBindings which ids and which included
 * header go into which of 9 slots, and the constructor casts those slots into the fields inherited
 * from RecordListBinding, with rootLayout at slot 0. One set of dirty bits, guarded by
 * synchronizing on this, records its own invalidation and header changes. hasPendingBindings,
 * invalidateAll, setLifecycleOwner and executeBindings also act on the header. With no variables
 * bound, executeBindings only clears the bits and rebinds the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class SelectAllListBinding extends RecordListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the head_view include at 1 and the seven ids below at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] {R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all, 2);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 3);
        sViewsWithIds.put(R.id.textView20, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.item_abnormal, 6);
        sViewsWithIds.put(R.id.item_report, 7);
        sViewsWithIds.put(R.id.item_pl_images, 8);
    }

    public SelectAllListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SelectAllListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0, which onFieldChange routes to onHeadChanged.
        super(bindingComponent, root, 1
            , (app.databinding.HeadViewBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.headView);
        // rootLayout is already set by the superclass from slot 0, so only its tag is cleared
        // here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the bits nonzero so the first pass runs executeBindings for the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2; any value other than zero reads as pending.
                mDirtyFlags = 0x2L;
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
        // A pending header alone makes this binding pending.
        if (headView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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
                        // Field id 0 of the header sets bit 0x1 and returns true; other ids leave
                        // the bits alone and return false.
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
        // Handing the same owner to the header keeps both bindings tied to one lifecycle.
        headView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the header rebind means changes flagged during it survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headView
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
