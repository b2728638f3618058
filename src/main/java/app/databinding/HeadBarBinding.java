/*
 * Binds a small layout whose root LinearLayout holds two ImageViews and a TextView, with no
 * variables or observable fields. mapBindings fills a four-slot array, and the constructor hands
 * all four slots to the parent, root included. mDirtyFlags goes from -1 at creation to 1 in
 * invalidateAll and back to 0 in executeBindings. hasPendingBindings reports true whenever it is
 * not 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class HeadBarBinding extends AbstractImagePairBinding {
    
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the three ids take slots 1 to 3. head_right's id is read from a
        // different R class and is used only as a key.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_left, 1);
        sViewsWithIds.put(R.id.head_title, 2);
        sViewsWithIds.put(com.torsavio.main.R.id.head_right, 3);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public HeadBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HeadBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No slot goes to a field of this class. Slots 1 and 3 are the ImageViews, slot 2 the
        // TextView and slot 0 the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // contentLayout belongs to the parent and is set from slot 0. Its tag is cleared once
        // mapBindings has read it.
        this.contentLayout.setTag(null);
        setRootTag(root);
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
