/*
 * Binds a LinearLayout screen that holds an included head_view plus an image, two text views and a
 * RecyclerView, and has no data values of its own to write. The only state is mDirtyFlags:
 * invalidateAll sets it to 0x2 and a field 0 change in the include ORs in 0x1. executeBindings
 * just clears it and runs the include's pending bindings. Invalidation, the pending-binding check
 * and the lifecycle owner are all passed through to the include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class UserItemBinding extends FragmentUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Of six slots, the head_view include placed in the root (slot 0) goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"head_view"},
                new int[]{1}, new int[]{R.layout.head_view});
        // Ids fill slots 2 to 5, covering every view passed to the base constructor except the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_img, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_company, 4);
        sViewsWithIds.put(R.id.user_item, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public UserItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the include, whose changes arrive in
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
                , (HeadViewBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Makes this binding the include's container, so the include's rebind requests go through
        // here.
        setContainedBinding(this.includeHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate; invalidating the include as well rebinds it on the next
            // pass.
            mDirtyFlags = 0x2L;
        }
        includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work is enough to report true.
        if (includeHead.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // Passes the owner on so the include observes under the same lifecycle.
        includeHead.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeHead(((HeadViewBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onIncludeHead(HeadViewBinding includeHead, int fieldId) {
        switch (fieldId) {
            // Include field 0 sets 0x1; any other id returns false and records nothing.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags: whichever bit is set, the whole pass is just running the
            // include's bindings below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHead);
    }
}
