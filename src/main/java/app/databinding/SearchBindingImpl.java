/*
 * Binds a search layout that has no variables. sViewsWithIds assigns seven view ids to slots 1 to
 * 7, and mapBindings fills an eight-slot array with slot 0 as the root. The constructor passes
 * typed views to SearchListBinding and keeps the root itself. invalidateAll sets the one dirty bit
 * and schedules a pass, and executeBindings only clears it, so hasPendingBindings is true from
 * construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.R;
import androidx.databinding.ViewDataBinding;

public class SearchBindingImpl extends SearchListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys come from three different R classes. A slot is filled only when a view in the
        // inflated layout carries that exact id value.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.edit_search, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.search, 3);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.search_history, 4);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.scan, 5);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 6);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.clear_search_history, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout, kept here because SearchListBinding receives only
        // slots 1 to 7; its tag is then cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer's all-ones value, so a new binding has exactly
                // bit 0x1 pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
