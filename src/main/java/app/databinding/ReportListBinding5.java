/*
 * Binds the report list layout: nine views by id, a LinearLayout root and an included head_view
 * binding, with no variables or expressions. Unlike the other head-view bindings here, it keeps
 * the include in its own headViewBinding field and observes no fields. A change inside the head
 * view therefore never sets mDirtyFlags, though the include's work still runs through
 * executeBindingsOn and shows in hasPendingBindings. invalidateAll, setLifecycleOwner and
 * hasPendingBindings each forward to that include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class ReportListBinding5 extends AbstractReportListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include inside the root in slot 0 goes to slot 1; the ids below take slots 2 to 10,
        // for 11 slots in all.
        sIncludedLayouts.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sort, 2);
        sViewsWithIds.put(R.id.search_top, 3);
        sViewsWithIds.put(R.id.search_ed, 4);
        sViewsWithIds.put(R.id.swipe, 5);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.item_abnormal, 8);
        sViewsWithIds.put(R.id.item_report, 9);
        sViewsWithIds.put(R.id.item_pl_images, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Holds slot 1 of the mapped array; invalidateAll, hasPendingBindings and setLifecycleOwner
     * dereference it, so it must be set before any of them runs.
     */
    @Nullable
    public final app.databinding.HeadViewBinding headViewBinding;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the include's pending bindings are executed.
        executeBindingsOn(headViewBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReportListBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id; nothing is stored.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here; the include is invalidated separately below.
            mDirtyFlags = 0x1L;
        }
        headViewBinding.invalidateAll();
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
        if (headViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: 0 observed fields were passed to super, so head view changes are not
        // tracked in mDirtyFlags.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include.
        headViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    public ReportListBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters; slot 2, the sort id, must be a
        // Spinner or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Spinner) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        );
        // Assigned before setContainedBinding and before invalidateAll, which calls
        // headViewBinding.invalidateAll and would otherwise hit a null field.
        this.headViewBinding = (app.databinding.HeadViewBinding) bindings[1];
        setContainedBinding(this.headViewBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with 0x1, invalidates the include and requests the first
        // pass.
        invalidateAll();
    }

}
