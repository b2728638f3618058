/*
 * Binds a layout made of one root ConstraintLayout and six child views, with no variables and no
 * observable fields. The short constructor has ViewDataBinding.mapBindings walk the root into a
 * seven-slot array keyed by sViewsWithIds. The long constructor hands slots 1 to 6 to the parent
 * and keeps slot 0 as rootLayout. mDirtyFlags is the only state: it starts at -1, invalidateAll
 * sets it to 1, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.imlib.R;

public class CreateTaskBinding extends AbstractCreateTaskBinding {
    
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the six
        // ids fill slots 1 to 6 of seven.
        sViewsWithIds = new SparseIntArray();
        // R.id.title comes from the imported R class and the rest from com.mj.app.galrotor.R.
        // Either way the value only keys its slot.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.line2, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView3, 3);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.bl, 4);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.toCreate, 5);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.create, 6);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreateTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CreateTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order. Slot 4 holds the only
        // EditText and is passed first, then slots 6, 2, 3, 1 and 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single full-rebind bit and requests a rebind, so the
        // layout is bound once before use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}
