/*
 * Binds a layout whose root ConstraintLayout includes head_view and holds a title text, a hatch
 * text, a RecyclerView and an add text, all passed to the ListItemBinding parent. mapBindings
 * fills a six-slot array, and the second constructor casts it. The parent keeps the
 * HeadViewBinding include as actions, and it is observed as local field 0. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to that include, and this class
 * binds no views of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public class HatchBinding extends ListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 0x1 records a change from the include and 0x2 a full invalidation. The value is accessed
     * only under synchronized (this).
     */
    public long dirtyFlags;

    static {
        // There are six slots: 0 is the root, 1 is the head_view include, and 2 to 5 are the views
        // in viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
                0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        viewIds = new SparseIntArray();
        viewIds.put(com.mj.app.galrotor.R.id.hatchTitle, 2);
        viewIds.put(com.mj.app.galrotor.R.id.hatch, 3);
        // The list and add ids come from com.torsavio.main.R, not the app's own R class.
        viewIds.put(com.torsavio.main.R.id.list, 4);
        viewIds.put(com.torsavio.main.R.id.add, 5);
    }

    public HatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public HatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the add text, is the first argument because the parent's parameter order is not
        // the slot order.
        super(bindingComponent, root, 1, (TextView) bindings[5]
                , (TextView) bindings[3]
        , (TextView) bindings[2], (app.databinding.HeadViewBinding) bindings[1]
        , (RecyclerView) bindings[4]
        );
        // All bits start dirty until invalidateAll sets the flags to 0x2 and schedules the first
        // rebind.
        this.dirtyFlags = -1L;

        // Registering the include as local field 0 lets its changes arrive in onFieldChange.
        setContainedBinding(this.actions);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The include must be invalidated too, since executeBindings only executes the include.
        actions.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when dirtyFlags is 0.
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChange((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChildChange(app.databinding.HeadViewBinding object, int fieldId) {
        // Any fieldId other than 0 leaves the flags unchanged and returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it observes with the same lifecycle as this binding.
        actions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the include runs keeps any change it reports during the run.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(actions);
    }
}
