/*
 * Binds a layout whose root LinearLayout includes head_view and holds a RecyclerView, and gives
 * both to HeadedListBinding. mapBindings fills a three-slot array, and the include, kept by the
 * parent as actions, is the one observed local field. Invalidation, pending checks, the lifecycle
 * owner and execution all forward to that include, because this binding has no expressions of its
 * own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public class ListContainerBinding extends HeadedListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 is set by a change in the include and bit 0x2 by invalidateAll. The value is guarded
     * by synchronized (this).
     */
    public long dirtyFlags;

    static {
        // There are three slots: 0 is the root LinearLayout, 1 is the head_view include declared
        // under slot 0, and 2 is the list.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(
                0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        viewIds = new SparseIntArray();
        // The list id comes from com.torsavio.main.R.
        viewIds.put(com.torsavio.main.R.id.list, 2);
    }

    public ListContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.databinding.HeadViewBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // -1 marks every bit dirty until invalidateAll replaces it with 0x2.
        this.dirtyFlags = -1L;

        // Without this call, the include's changes would not reach onFieldChange as local field 0.
        setContainedBinding(this.actions);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The include is invalidated here because executeBindings runs only the include's
        // bindings.
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This returns true when only the include has pending work, for example right after its
        // own fields change.
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChildChange((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChildChange(app.databinding.HeadViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, fieldId 0 turns flags 0x0 into 0x1, so hasPendingBindings returns
                // true until executeBindings clears them.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actions.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the include runs, so a change reported during that run
            // is kept.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(actions);
    }
}
