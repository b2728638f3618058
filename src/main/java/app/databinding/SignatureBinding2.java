/*
 * Binds the signature layout: a SignaturePad, two text views, a ConstraintLayout root and an
 * included head_view binding, with no variables. The constructor maps 5 slots, hands the views and
 * the include to the superclass, registers the include and invalidates; executeBindings only runs
 * the include's pending work. mDirtyFlags is guarded by the instance lock and takes 0x1 when the
 * head view binding reports a whole change and 0x2 on invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

/**
 * The superclass holds headView, the pad and the two text view fields; only rootLayout is declared
 * here.
 */
public class SignatureBinding2 extends SignatureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include lives in the root in slot 0 and fills slot 1; the pad and the two text views
        // take slots 2 to 4.
        sIncludedLayouts.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign, 2);
        sViewsWithIds.put(R.id.select_all, 3);
        sViewsWithIds.put(R.id.button_ll, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; this only flushes the head view.
        executeBindingsOn(headView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SignatureBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id; nothing is stored.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any earlier bits, and hasPendingBindings only tests for nonzero.
            mDirtyFlags = 0x2L;
        }
        headView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags and outside the lock.
        if (headView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the head view, is the one observed field, matching the 1 passed to super.
        switch (localFieldId) {
            case 0:
                return onChangeHeadView((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeadView(app.databinding.HeadViewBinding HeadView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true asks the base class for a rebind.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headView.setLifecycleOwner(lifecycleOwner);
    }

    public SignatureBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters; slot 2, id sign, must be a SignaturePad.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (app.databinding.HeadViewBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.mj.app.galrotor.common.view.viewutils.signaturepad.views.SignaturePad) bindings[2]
        );
        // Must follow super, which assigns headView.
        setContainedBinding(this.headView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

}
