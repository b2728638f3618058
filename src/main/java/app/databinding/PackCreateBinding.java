/*
 * Binds the pack-creation layout to a 13-slot view map with one included head_view binding in slot
 * 1, and holds no variables. Construction maps the views, passes them to the superclass, registers
 * the include and invalidates; afterwards executeBindings only runs the include's pending work.
 * mDirtyFlags is guarded by the instance lock and holds 0x1 after a whole head-view change and 0x2
 * after invalidateAll. hasPendingBindings reports true while it or the include has anything
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

/**
 * The superclass holds the view fields, including headView and rootLayout, which this class never
 * assigns itself.
 */
public class PackCreateBinding extends AbstractPackCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include with tag head_view lives inside the root in slot 0 and fills slot 1 from
        // R.layout.head_view; the id-mapped views take slots 2 to 12.
        sIncludedLayouts.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_all, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 4);
        sViewsWithIds.put(R.id.textView20, 5);
        sViewsWithIds.put(R.id.bottom_menu, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.create_detail, 8);
        sViewsWithIds.put(R.id.secret, 9);
        sViewsWithIds.put(R.id.secret_progress, 10);
        sViewsWithIds.put(R.id.secret_increment, 11);
        sViewsWithIds.put(R.id.secret_max, 12);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; this only flushes the included head view.
        executeBindingsOn(headView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PackCreateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must cover every slot index used below, 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any earlier bits; hasPendingBindings only checks for a nonzero value.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include makes its bindings rerun in the same rebind.
        headView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags and outside the lock.
        if (headView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the head view, is observed, matching the 1 passed to super.
        switch (localFieldId) {
            case 0:
                return onChangeHeadView((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeadView(app.databinding.HeadViewBinding HeadView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // A true result asks the base class for a rebind.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the head view's lifecycle-aware bindings follow this
        // screen.
        headView.setLifecycleOwner(lifecycleOwner);
    }

    public PackCreateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Slot 1 holds the
        // HeadViewBinding object that mapBindings built for the include, not a View.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (app.databinding.HeadViewBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Must follow super, where headView is assigned; it lets the base class treat the include
        // as a child binding.
        setContainedBinding(this.headView);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 and schedules the first pass.
        invalidateAll();
    }

}
