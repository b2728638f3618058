/*
 * Hands a LinearLayout root and six views found by id from a tag-editing layout to
 * TagGridBinding's fields; with no variables or observable fields, its binding pass just clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class TagEditBinding extends TagGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the six ids to slots 1–6 of the bindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abnormal_layout, 1);
        sViewsWithIds.put(R.id.tag_title, 2);
        sViewsWithIds.put(R.id.show_button, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.button_ok, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1L marks a pass as pending from construction; invalidateAll narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public TagEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TagEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable-field slots. Each cast requires the view at that slot to have that type,
        // for example slot 1 a GridView and slot 4 a TagFlowLayout.
        super(bindingComponent, root, 0, (android.widget.GridView) bindings[1], (android.widget.TextView) bindings[6], (android.widget.EditText) bindings[5], (android.widget.ImageView) bindings[3], (com.mj.app.flowlayout.TagFlowLayout) bindings[4], (android.widget.LinearLayout) bindings[2]);
        // Slot 0 is the root view, held in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is copied into views; clearing the flags ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
