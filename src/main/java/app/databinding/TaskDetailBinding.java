/*
 * Binds a task-detail screen whose only live content is an included head layout. The constructor
 * maps the inflated views into a 35-slot array, hands them to the base class and adopts the head
 * binding as a child. invalidateAll, onChangeHead and executeBindings share mDirtyFlags under a
 * lock on the binding object. Each rebind pass ends by running the head binding's own pending
 * work, and no view of this layout is set from data here.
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

import com.mj.app.galrotor.R;
import com.stx.xhb.androidx.XBanner;

public class TaskDetailBinding extends BaseTaskDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The include table gives slot 0, the root, one head_view layout whose binding goes into
        // slot 1; 35 is the size of the whole slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"head_view"}, new int[]{1}, new int[]{R.layout.head_view});
        // Views found by id fill slots 2 through 34, so with the root and the include each index
        // below 35 is used once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_constraintLayout, 2);
        sViewsWithIds.put(R.id.textView19, 3);
        sViewsWithIds.put(R.id.detail, 4);
        sViewsWithIds.put(R.id.textView21, 5);
        sViewsWithIds.put(R.id.textView16, 6);
        sViewsWithIds.put(R.id.item_size, 7);
        sViewsWithIds.put(R.id.textView18, 8);
        sViewsWithIds.put(R.id.item_volume, 9);
        sViewsWithIds.put(R.id.n_space, 10);
        sViewsWithIds.put(R.id.item_weight, 11);
        sViewsWithIds.put(com.torsavio.main.R.id.line3, 12);
        sViewsWithIds.put(R.id.line4, 13);
        sViewsWithIds.put(R.id.textView7, 14);
        sViewsWithIds.put(R.id.goods_name, 15);
        sViewsWithIds.put(R.id.textView5, 16);
        sViewsWithIds.put(R.id.address, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.photo, 19);
        sViewsWithIds.put(R.id.textView8, 20);
        sViewsWithIds.put(R.id.item_abnormal, 21);
        sViewsWithIds.put(R.id.textView23, 22);
        sViewsWithIds.put(R.id.good_des, 23);
        sViewsWithIds.put(R.id.textView24, 24);
        sViewsWithIds.put(R.id.good_remark, 25);
        sViewsWithIds.put(R.id.textView9, 26);
        sViewsWithIds.put(R.id.item_ruler, 27);
        sViewsWithIds.put(R.id.textView10, 28);
        sViewsWithIds.put(R.id.ruler_time, 29);
        sViewsWithIds.put(R.id.textView36, 30);
        sViewsWithIds.put(R.id.textView37, 31);
        sViewsWithIds.put(R.id.imgs, 32);
        sViewsWithIds.put(R.id.textView38, 33);
        sViewsWithIds.put(R.id.button_ll, 34);
    }
    // bit 0: included head changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the slot array that the second
     * constructor unpacks; the 35 must agree with the table sizes above.
     */
    public TaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the base class expects, so a view of another type at a mapped
     * id fails here with ClassCastException. The 1 after root matches the single local field id,
     * 0, that onFieldChange handles.
     */
    public TaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[17],
                (LinearLayout) bindings[34],
                (TextView) bindings[4],
                (TextView) bindings[23],
                (TextView) bindings[25],
                (TextView) bindings[15],
                (XBanner) bindings[32],
                (app.databinding.HeadViewBinding) bindings[1],
                (TextView) bindings[21],
                (TextView) bindings[27],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[19],
                (TextView) bindings[29],
                (TextView) bindings[28],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[22],
                (TextView) bindings[24],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[33],
                (TextView) bindings[16],
                (TextView) bindings[18],
                (TextView) bindings[14],
                (TextView) bindings[20],
                (TextView) bindings[26]);
        // Registers the head binding as contained in this one, the link through which head changes
        // reach onFieldChange.
        this.setContainedBinding(this.include4);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings finds views through their tags; the root's tag is cleared once the view has
        // been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with every binding marked dirty so the first pass also runs the head binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        // The head is invalidated before the rebind is requested so the scheduled pass finds it
        // dirty too.
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the head counts as pending here, because executeBindings pushes work
        // only through that child.
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports success for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the head so lifecycle-aware values there are observed under
        // this screen's lifecycle.
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the head binding; any other id falls through to false, which
                // requests no rebind.
                return onChangeHead((app.databinding.HeadViewBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0 and returns true so a rebind is scheduled; other field ids change
     * nothing.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so a change arriving during
            // the pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include4);
    }
}
