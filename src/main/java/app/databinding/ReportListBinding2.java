/*
 * Binds a list screen that embeds an included header layout and stores no data variables.
 * Construction maps 24 views into an array, passes them to the base class and links the header
 * binding as a child. invalidateAll and header change notifications set bits in dirtyFlags.
 * executeBindings clears those bits and runs the header's pending bindings, and hasPendingBindings
 * also counts work waiting in the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ReportListBinding2 extends ReportListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24 binding slots; setIncludes(0, ...) records that the root in slot 0
        // includes the head_view layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] {com.mj.app.galrotor.R.layout.head_view});
        // Views found by id take slots 2 to 23, so together with slots 0 and 1 the array needs 24
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mj.app.galrotor.R.id.select_all, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.linearLayout3, 3);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.sort, 4);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.search_top, 5);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.search_ed, 6);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.filterLayout, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.filterStatus, 8);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.filterName, 9);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.filterArea, 10);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.swipe, 11);
        sViewsWithIds.put(com.torsavio.main.R.id.list, 12);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView20, 13);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.linearLayout, 14);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.item_abnormal, 15);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.item_report, 16);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.item_pl_images, 17);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.progress, 18);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.cgi_create_detail, 19);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.secret, 20);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.secret_progress, 21);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.secret_increment, 22);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.secret_max, 23);
    }

    public ReportListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ReportListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the header binding, which is why
        // onFieldChange handles only id 0. Each cast must match the view's real type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (HeadViewBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (com.mj.app.galrotor.common.view.viewutils.MarsSpinner) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Makes the header a child of this binding, so the header's rebind requests go through
        // this binding and it is executed from here.
        setContainedBinding(this.headBinding);
        // Clears the root's lookup tag; setRootTag then stores this binding on the root view so it
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // This binding writes no views itself; its only work is running the header's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(headBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChange((HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedChange(HeadViewBinding Included, int localFieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other id
        // returns false and leaves the flags as they are.
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }
}
