/*
 * Binds a goods detail layout whose views are found by slot index rather than by lookup. Static
 * tables give 38 slots: slot 0 is the root, slot 1 holds an included head_view layout, and slots 2
 * to 37 come from view ids. The two-argument constructor fills an array through mapBindings and
 * hands it to the second constructor, which gives each typed view to the base class. A bit mask,
 * dirtyFlags, records pending work. invalidateAll and changes reported by the included head set
 * bits. executeBindings clears them and runs the head's bindings. Lifecycle owners and
 * invalidation are passed on to the included head as well.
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

public class GoodsDetailBinding extends DetailBaseBinding {
    /**
     * Declares 38 slots. The root (slot 0) includes one layout, head_view, whose binding goes in
     * slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each plain view id to the slot its view fills in the array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(38)).setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        (VIEW_IDS = new SparseIntArray()).put(R.id.main_constraintLayout, 2);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView19, 3);
        GoodsDetailBinding.VIEW_IDS.put(R.id.detail, 4);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView21, 5);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView16, 6);
        GoodsDetailBinding.VIEW_IDS.put(R.id.item_size, 7);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView18, 8);
        GoodsDetailBinding.VIEW_IDS.put(R.id.item_volume, 9);
        GoodsDetailBinding.VIEW_IDS.put(R.id.n_space, 10);
        GoodsDetailBinding.VIEW_IDS.put(R.id.item_weight, 11);
        // This id comes from a different R class than the rest of the table.
        GoodsDetailBinding.VIEW_IDS.put(com.torsavio.main.R.id.line3, 12);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView22, 13);
        GoodsDetailBinding.VIEW_IDS.put(R.id.line4, 14);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView4, 15);
        GoodsDetailBinding.VIEW_IDS.put(R.id.real_size, 16);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView7, 17);
        GoodsDetailBinding.VIEW_IDS.put(R.id.goods_name, 18);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView5, 19);
        GoodsDetailBinding.VIEW_IDS.put(R.id.address, 20);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView6, 21);
        GoodsDetailBinding.VIEW_IDS.put(R.id.photo, 22);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView8, 23);
        GoodsDetailBinding.VIEW_IDS.put(R.id.item_abnormal, 24);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView23, 25);
        GoodsDetailBinding.VIEW_IDS.put(R.id.good_des, 26);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView24, 27);
        GoodsDetailBinding.VIEW_IDS.put(R.id.good_remark, 28);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView9, 29);
        GoodsDetailBinding.VIEW_IDS.put(R.id.item_ruler, 30);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView10, 31);
        GoodsDetailBinding.VIEW_IDS.put(R.id.ruler_time, 32);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView36, 33);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView37, 34);
        GoodsDetailBinding.VIEW_IDS.put(R.id.imgs, 35);
        GoodsDetailBinding.VIEW_IDS.put(R.id.textView38, 36);
        GoodsDetailBinding.VIEW_IDS.put(R.id.button_ll, 37);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    public long dirtyFlags = -1L;

    public GoodsDetailBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once and fills a 38-entry array, using INCLUDES for slot
        // 1 and VIEW_IDS for the rest.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 38, GoodsDetailBinding.INCLUDES, GoodsDetailBinding.VIEW_IDS));
    }

    public GoodsDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each view is taken from its slot and cast to its type. A cast fails if the layout puts a
        // different view type at that id. The 1 is the count of observed local fields.
        super(dataBindingComponent, view, 1, (TextView) array[20], (LinearLayout) array[37], (TextView) array[4], (TextView) array[26], (TextView) array[28], (TextView) array[18], (XBanner) array[35], (HeadViewBinding) array[1], (TextView) array[24], (TextView) array[30], (TextView) array[7], (TextView) array[9], (TextView) array[11], (TextView) array[12], (TextView) array[14], (ConstraintLayout) array[2], (TextView) array[10], (TextView) array[22], (TextView) array[16], (TextView) array[32], (TextView) array[31], (TextView) array[6], (TextView) array[8], (TextView) array[3], (TextView) array[5], (TextView) array[13], (TextView) array[25], (TextView) array[27], (TextView) array[33], (TextView) array[34], (TextView) array[36], (TextView) array[15], (TextView) array[19], (TextView) array[21], (TextView) array[17], (TextView) array[23], (TextView) array[29]);
        // Registers the base class's include4 as a child binding, so its changes come back through
        // onFieldChange.
        this.setContainedBinding(super.include4);
        this.rootLayout = (ConstraintLayout) array[0];
        // Clears the root's tag so the framework does not take the root as a view needing a
        // separate binding.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Must run last: it sets dirtyFlags to 2, invalidates the head and asks for a rebind once
        // all fields are ready.
        this.invalidateAll();
    }

    /**
     * Only change id 0 sets bit 0x1 and returns true, so a rebind is scheduled. Any other id is
     * ignored.
     */
    public final boolean onHeadViewChanged(final HeadViewBinding headViewBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the head runs. A change that comes in during
            // that run sets a fresh bit instead of being lost.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(super.include4);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit, or when the included head still has work of
        // its own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (super.include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2 rather than adding to them.
            this.dirtyFlags = 2L;
        }
        super.include4.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the only observed field. Notices for any other field return false and
        // cause no rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onHeadViewChanged((HeadViewBinding) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included head gets the same owner, so its LiveData bindings follow the same
        // lifecycle.
        super.include4.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports every variable id as handled and keeps no value.
        return true;
    }
}
