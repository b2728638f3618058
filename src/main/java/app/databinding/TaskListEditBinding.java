/*
 * Binds an editable task-list screen made of an included head layout and nine id-mapped views,
 * none of which it fills from data. The constructor maps views into an 11-slot array and adopts
 * the head binding. Dirty bits in mDirtyFlags, guarded by the binding's lock, record a full
 * invalidation or a head change. Each executeBindings pass clears them and then runs the head
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public class TaskListEditBinding extends BaseTaskListEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root holding one head_view include bound into slot 1; id-mapped views take
        // slots 2 to 10, filling all 11 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"head_view"}, new int[]{1}, new int[]{R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 3);
        sViewsWithIds.put(R.id.camera, 4);
        sViewsWithIds.put(R.id.edit_menu, 5);
        sViewsWithIds.put(R.id.del_item, 6);
        sViewsWithIds.put(R.id.archive, 7);
        sViewsWithIds.put(R.id.select_all, 8);
        sViewsWithIds.put(R.id.bottom_menu, 9);
        sViewsWithIds.put(R.id.history_list, 10);
    }
    // bit 0: included head changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public TaskListEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings is the slot count and has to agree with the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TaskListEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views already cast; the 1 matches the one local field id, 0,
        // handled by onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[7],
                (LinearLayout) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (LinearLayout) bindings[5],
                (app.databinding.HeadViewBinding) bindings[1],
                (TextView) bindings[10],
                (RecyclerView) bindings[3],
                (TextView) bindings[8]);
        // Makes the head binding a child of this one, the link through which head changes arrive
        // at onFieldChange.
        this.setContainedBinding(this.headBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass also runs the head's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while either this binding's bits or the head binding still have work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Keeps the head on the same lifecycle owner as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeHead((app.databinding.HeadViewBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 sets the head-changed bit; returning true asks for a rebind.
     */
    public final boolean onChangeHead(HeadViewBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * With no views of its own to set, the pass clears the flags and delegates to the head.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headBinding);
    }
}
