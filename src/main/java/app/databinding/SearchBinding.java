/*
 * Binds a search screen made of a spinner, an autocomplete text field, a tag flow layout and
 * several text and layout views, with no data variables and no observed fields. The constructor
 * maps the view tree into an 11-slot array, passes slots 1 to 10 to the base class in that class's
 * parameter order, and keeps slot 0 as rootLayout. dirtyFlags only records whether a pass is due:
 * invalidateAll sets it to 0x1 and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.R;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends SearchBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes, so sIncludes is null; the ids take slots 1 to 10 and the root
        // takes slot 0, which gives the 11 slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_layout, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.type_search, 3);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.type_search_line, 4);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.edit_search, 5);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.search, 6);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.search_history, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.scan, 8);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.tag, 9);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.clear_search_history, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.mj.app.flowlayout.TagFlowLayout) bindings[9]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags, and hasPendingBindings then
            // returns false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
