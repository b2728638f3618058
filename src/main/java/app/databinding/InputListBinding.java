/*
 * Binds a layout with a root ConstraintLayout, an included head_view binding and four child views.
 * The static tables tell mapBindings to build a six-slot array with the include in slot 1. The
 * constructor passes slots 1 to 5 to the parent, then registers headView as observable field 0.
 * Two dirty bits are kept: 0x2 for a full invalidation and 0x1 for a change reported by headView.
 * The invalidate, pending-check, lifecycle-owner and execute calls are all passed on to headView
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class InputListBinding extends AbstractTextRecyclerBinding {
    
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the slot count. The include sits under slot 0, the root, and
        // gets the tag head_view, slot 1 and the head_view layout.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] { R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.tip, 3);
        // list comes from com.torsavio.main.R. Only its value matters, as the key for slot 4.
        sViewsWithIds.put(com.torsavio.main.R.id.list, 4);
        sViewsWithIds.put(R.id.camera, 5);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InputListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InputListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields. It is needed so headView can be registered as
        // field 0 below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (app.databinding.HeadViewBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // This must run after super has assigned headView. It links the child so its changes
        // arrive through onFieldChange with localFieldId 0.
        setContainedBinding(this.headView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadView((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Any other id is ignored and returns false.
     */
    public final boolean onChangeHeadView(app.databinding.HeadViewBinding HeadView, int fieldId) {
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
        // Flags are cleared first, then headView's own pending bindings run, so the child is bound
        // in the same pass.
        ViewDataBinding.executeBindingsOn(headView);
    }
}
