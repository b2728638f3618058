/*
 * Binds a screen made of an included header above a list and keeps the header binding in step with
 * it. mapBindings fills three slots: the root, the header and the list. The constructor then
 * stores them and schedules a first rebind. This binding's dirty flags and the header's own
 * pending state are both consulted, and invalidateAll, executeBindings and setLifecycleOwner each
 * go on to the header. No expressions are bound here, so a rebind clears the flags and executes
 * the header.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public class HeadListBinding extends ListWithHeadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that includes head_view, slot 1 receives that include's binding and
        // slot 2 the list. That makes three slots, the same count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] {R.layout.head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavio.main.R.id.list, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: head binding changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public HeadListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HeadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the header, and the base class gets the header
        // and the list in that order.
        super(bindingComponent, root, 1, (HeadViewBinding) bindings[1], (RecyclerView) bindings[2]);
        setContainedBinding(headBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings relied on to find the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright replaces any pending header-change bit, since a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while this binding's own flags are set, before it asks the header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the header, is observed, and every other id returns false.
                return onChangeHead((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(app.databinding.HeadViewBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 on the header marks bit 0x1 and returns true so a rebind is
                        // scheduled. Other ids change nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags first means a change raised while the header binds sets the flags
        // again.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner as this binding.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }
}
