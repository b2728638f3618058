/*
 * Binds the filter-list screen's view tree to typed fields and keeps one included header binding
 * in step with it. The static tables tell mapBindings where each view goes in a 23-slot array, and
 * the constructor casts those slots into the base class. The dirty flags and the header binding
 * together decide what hasPendingBindings reports. invalidateAll, executeBindings and
 * setLifecycleOwner each forward to the header binding as well. The screen declares no binding
 * expressions of its own, so a rebind only clears the flags and runs the header's bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.view.viewutils.MarsSpinner;

public class FilterListBinding extends FilterListBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 23 must match the size passed to mapBindings: slot 0 is the root, slot 1
        // the included header and slots 2 to 22 the views listed below. setIncludes says the view
        // in slot 0 holds a head_view include, and that include is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] {R.layout.head_view});
        // Each view id maps to its fixed slot in the bindings array. The constructor reads these
        // same slot numbers, so moving a slot here means changing its cast there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_all, 2);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.sort, 4);
        sViewsWithIds.put(R.id.search_top, 5);
        sViewsWithIds.put(R.id.search_ed, 6);
        sViewsWithIds.put(R.id.filterLayout, 7);
        sViewsWithIds.put(R.id.filterStatus, 8);
        sViewsWithIds.put(R.id.filterName, 9);
        sViewsWithIds.put(R.id.filterArea, 10);
        sViewsWithIds.put(R.id.swipe, 11);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 12);
        sViewsWithIds.put(R.id.textView20, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.abnormal, 15);
        sViewsWithIds.put(R.id.adjustment, 16);
        sViewsWithIds.put(R.id.overall_photo, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.secret, 19);
        sViewsWithIds.put(R.id.secret_progress, 20);
        sViewsWithIds.put(R.id.secret_increment, 21);
        sViewsWithIds.put(R.id.secret_max, 22);
    }

    // 0x1: head binding changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public FilterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an Object[23] with the views and
        // the include binding found under the tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed over in the base constructor's parameter order, not in slot order,
        // and each cast must match that view's real class. The 1 is the local field count, which
        // reserves field 0 for the header binding.
        super(bindingComponent, root, 1, (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[10],
                (LinearLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (HeadViewBinding) bindings[1],
                (LinearLayout) bindings[14], (LinearLayout) bindings[3], (RecyclerView) bindings[12],
                (ConstraintLayout) bindings[0], (TextView) bindings[17], (ImageView) bindings[18],
                (TextView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[19],
                (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[20], (TextView) bindings[2],
                (MarsSpinner) bindings[4], (SwipeRefreshLayout) bindings[11], (TextView) bindings[13]);
        // Registering the header as a child ties it to this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(headBinding);
        mainLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first frame binds with every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single header-change bit, because a full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked before the header's, so either side having pending work is
            // enough to report true.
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
        // Local field 0 is the header binding. Any other id is not observed here and returns
        // false, so no rebind is scheduled.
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
                        // Field id 0 on the header sets the 0x1 bit and returns true, which asks
                        // the framework for a rebind. Other field ids are ignored.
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
            // Flags are cleared under the lock before the header runs, so a change that arrives
            // during the header's bindings raises a fresh flag.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observers start and stop with this screen.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }
}
