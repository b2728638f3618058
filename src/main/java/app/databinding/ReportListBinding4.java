/*
 * Binds the report list layout by looking up the root, the included header and six views by id and
 * handing them to the list base class. A dirty-flag word is shared by every method: invalidateAll
 * and header changes set bits, and executeBindings clears them and then runs the header's own
 * bindings. No variables are bound, so a rebind only refreshes the included header.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mj.app.galrotor.R;

public class ReportListBinding4 extends AbstractListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 is the included header, and 2 to 7 are the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root view in slot 0 contains the head_view include, whose binding goes into slot 1.
        sIncludes.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 4);
        sViewsWithIds.put(R.id.textView20, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.item_abnormal, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public ReportListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public ReportListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the header, which onFieldChange handles as id 0.
        // Slots go to the base fields by position, not by id: selectAllText gets item_abnormal,
        // titleText gets select_all and abnormalText gets textView20.
        super(bindingComponent, root, 1
                , (HeadViewBinding) bindings[1]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (SwipeRefreshLayout) bindings[3]
                , (TextView) bindings[5]
        );
        // Links the header binding to this one, so rebind requests from the header are routed
        // here.
        setContainedBinding(this.headBinding);
        // Clears the tag the lookup used to find the root, then tags the root with this binding
        // before scheduling the first full bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation. A header change adds 0x1, so the word becomes 3
            // until executeBindings sets it to 0.
            dirtyFlags = 2;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeadViewChanged((HeadViewBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onHeadViewChanged(HeadViewBinding HeadView, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headBinding);
    }
}
