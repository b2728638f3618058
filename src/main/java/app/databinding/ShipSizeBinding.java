/*
 * Binds the ship size layout by resolving the root ConstraintLayout and nineteen views by id and
 * passing them to the ship size base class. Three of those views are edit fields for real length,
 * width and height. There is no included layout and no observed field, so invalidateAll sets the
 * dirty flag and executeBindings clears it, binding nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.imlib.R;

public class ShipSizeBinding extends AbstractShipSizeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so mapBindings receives null and finds only the root and the id-keyed
        // views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 19 are keyed by ids taken from other packages' R classes. The lookup matches
        // whatever int those fields hold against the views in the layout.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView31, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView32, 3);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView33, 4);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.real_length, 5);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView34, 6);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView35, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView36, 8);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView37, 9);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.real_width, 10);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView38, 11);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView39, 12);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView40, 13);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView41, 14);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.real_height, 15);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView42, 16);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView43, 17);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView25, 18);
        sViewsWithIds.put(androidx.core.R.id.dialog_button, 19);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll sets the word to 1.
     */
    public long dirtyFlags = -1;

    public ShipSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0 and the views at 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    public ShipSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Arguments follow the base class's order, not slot order:
        // slot 19 (dialog_button) goes first, then the edit fields as height (15), length (5) and
        // width (10), and slot 1 (title) goes last. A view whose class differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[19]
                , (EditText) bindings[15]
                , (EditText) bindings[5]
                , (EditText) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tag and tags the root with this binding, then the first bind is
        // scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Without an included binding there is nothing to cascade into, so only a rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views. The call only marks the binding as up to date, so
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
