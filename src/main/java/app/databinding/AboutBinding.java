/*
 * Binds an about screen whose root ConstraintLayout includes a head_view_w layout and holds nine
 * views looked up by id, and hands each of them to the ListingDetailBinding parent. The public
 * constructor has mapBindings walk the inflated tree into an 11-slot array, and the second
 * constructor casts those slots. The included binding, held as action, is the one observed local
 * field. Invalidation, pending checks, the lifecycle owner and execution all pass through this
 * class to that include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class AboutBinding extends ListingDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a change reported by the include and bit 0x2 a full invalidation. Any nonzero
     * value means bindings are pending, and it is read and written only under synchronized (this).
     */
    public long dirtyFlags;

    static {
        // There are eleven slots: 0 is the root, 1 is the head_view_w include declared under slot
        // 0, and 2 to 10 are the views listed in viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(
                0,
                new String[]{"head_view_w"},
                new int[]{1},
                new int[]{R.layout.head_view_w});
        // Each id maps to its slot in the bindings array. For example, R.id.version goes to slot
        // 4, which the second constructor passes as its last argument.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.logo, 2);
        viewIds.put(R.id.appName, 3);
        viewIds.put(R.id.version, 4);
        viewIds.put(R.id.history, 5);
        viewIds.put(R.id.more, 6);
        viewIds.put(R.id.marsTerms, 7);
        viewIds.put(R.id.marsPrivacy, 8);
        viewIds.put(R.id.copyright, 9);
        viewIds.put(R.id.copyright_en, 10);
    }

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the include being field 0. Arguments
        // follow the parent's parameter order, not slot order, so slot 3 comes first.
        super(bindingComponent, root, 1,
                (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (app.databinding.AbstractImagePairBinding) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[4]
        );
        // Every bit starts dirty, and invalidateAll at the end narrows the flags to exactly 0x2.
        this.dirtyFlags = -1L;

        // This makes the include local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.action);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // This clears the tag the layout put on the root for mapBindings to read. setRootTag then
        // stores this binding on the root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The include is invalidated as well, because executeBindings only runs the include's
        // bindings.
        this.action.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this binding pending even when its own flags are 0.
        if (this.action.hasPendingBindings()) {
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
            case 0:
                return onChildChange((app.databinding.AbstractImagePairBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChildChange(app.databinding.AbstractImagePairBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only fieldId 0 marks the binding dirty, and returning true asks the framework to
                // schedule a rebind.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.action.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the include runs, so a change reported during that run
            // sets them again and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.action);
    }
}
