/*
 * Binds a list screen that has an included header, a list and a back view, and keeps that header
 * binding in step with it. mapBindings fills four slots, and the constructor casts them into the
 * base class and this class's rootLayout. Dirty flags hold the screen's own pending state. Each
 * invalidate, pending check, execute and lifecycle-owner call also goes to the header. Only the
 * header carries binding work, so executing just clears the flags and runs the header.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public class HeadBackListBinding extends TitleHeadListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the head_view include, and 2 and 3 the list and back views.
        // The root at slot 0 is what includes the header.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] {R.layout.head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavio.main.R.id.list, 2);
        // The back id comes from a different R class than the list id. Its view in slot 3 is cast
        // to TextView in the constructor.
        sViewsWithIds.put(androidx.camera.view.R.id.back, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: head binding changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public HeadBackListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HeadBackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the header binding, and the base constructor receives
        // the back view, the header and the list in that order.
        super(bindingComponent, root, 1, (TextView) bindings[3], (HeadViewBinding) bindings[1], (RecyclerView) bindings[2]);
        setContainedBinding(headView);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which leaves the view's tag free.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces any pending header-change bit, and invalidating the
                // header as well makes it rebind in the same pass.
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
                return onChangeHead((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(app.databinding.HeadViewBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Flags are cleared before the header's bindings run, so a change raised during that run
        // is not lost.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headView.setLifecycleOwner(lifecycleOwner);
    }
}
