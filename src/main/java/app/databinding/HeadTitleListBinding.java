/*
 * Binds a layout with an included header, a list and a text view, and keeps that header binding in
 * step with it. mapBindings fills four slots, and the constructor passes the header, list and text
 * view to the base class and keeps the root as rootLayout. Changes on the header set a dirty bit
 * here. invalidateAll, executeBindings and setLifecycleOwner all reach the header too. No
 * expressions are bound here, so a rebind only clears the flags and runs the header's bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public class HeadTitleListBinding extends ListHeadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that includes head_view, slot 1 the include's binding, and slots 2
        // and 3 the list and text view. That is four slots, the same count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] {R.layout.head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavio.main.R.id.list, 2);
        sViewsWithIds.put(R.id.textView20, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // 0x1: head binding changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public HeadTitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HeadTitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the header binding. The argument order is header, list,
        // text view.
        super(bindingComponent, root, 1, (HeadViewBinding) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        setContainedBinding(headView);
        rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings read to find the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind supersedes a pending header-change bit, and the header is
                // invalidated so it binds in the same pass.
                mDirtyFlags = 0x2L;
        }
        headView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work on this binding answers true before the header is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headView.hasPendingBindings()) {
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
                // Local field 0 is the header. Other ids return false and trigger nothing.
                return onChangeHead((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(app.databinding.HeadViewBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the header sets bit 0x1 and returns true to request a
                        // rebind.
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
        // Flags are reset first, so header changes made during this call raise them again.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's observers on the same lifecycle owner as this binding.
        headView.setLifecycleOwner(lifecycleOwner);
    }
}
