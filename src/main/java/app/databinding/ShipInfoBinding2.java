/*
 * Binds the ship information form by resolving the root ConstraintLayout, an included header and
 * sixty views by id, then passing them to the ship info base class. The views include labels, edit
 * fields, a spinner, a scroll view and an expandable section. No variables are held; the binding
 * only tracks a dirty-flag word shared by its methods. Header changes arrive through onFieldChange
 * and set a bit in that word, and executeBindings clears the word and runs the header's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class ShipInfoBinding2 extends AbstractShipInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixty-two slots: 0 is the root, 1 is the included header, and 2 to 61 are the views
        // keyed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // The head_view include inside the root at slot 0 is bound into slot 1 from
        // R.layout.head_view.
        sIncludes.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number is the index the constructor reads from the bindings array, so
        // changing a slot here means changing that read too.
        sViewsWithIds.put(R.id.nestedScrollView2, 2);
        sViewsWithIds.put(R.id.text_ship_name, 3);
        sViewsWithIds.put(R.id.en_ship_name, 4);
        sViewsWithIds.put(R.id.ship_name, 5);
        sViewsWithIds.put(R.id.text_ship_type, 6);
        sViewsWithIds.put(R.id.en_text_ship_type, 7);
        sViewsWithIds.put(R.id.ship_type, 8);
        sViewsWithIds.put(R.id.text_noh, 9);
        sViewsWithIds.put(R.id.text_noh_en, 10);
        sViewsWithIds.put(R.id.noh, 11);
        sViewsWithIds.put(R.id.edit_holds, 12);
        sViewsWithIds.put(R.id.showMore, 13);
        sViewsWithIds.put(R.id.moreInfo, 14);
        sViewsWithIds.put(R.id.text_owner, 15);
        sViewsWithIds.put(R.id.text_owner_en, 16);
        sViewsWithIds.put(R.id.owner, 17);
        sViewsWithIds.put(R.id.text_port, 18);
        sViewsWithIds.put(R.id.text_port_en, 19);
        sViewsWithIds.put(R.id.port, 20);
        sViewsWithIds.put(R.id.text_call_sign, 21);
        sViewsWithIds.put(R.id.text_call_sign_en, 22);
        sViewsWithIds.put(R.id.call_sign, 23);
        sViewsWithIds.put(R.id.text_imo, 24);
        sViewsWithIds.put(R.id.text_imo_en, 25);
        sViewsWithIds.put(R.id.imo, 26);
        sViewsWithIds.put(R.id.text_ship_kind, 27);
        sViewsWithIds.put(R.id.text_ship_kind_en, 28);
        sViewsWithIds.put(R.id.ship_kind, 29);
        sViewsWithIds.put(R.id.text_year, 30);
        sViewsWithIds.put(R.id.text_year_en, 31);
        sViewsWithIds.put(R.id.year, 32);
        sViewsWithIds.put(R.id.text_loa, 33);
        sViewsWithIds.put(R.id.text_loa_en, 34);
        sViewsWithIds.put(R.id.loa, 35);
        sViewsWithIds.put(R.id.text_breadth, 36);
        sViewsWithIds.put(R.id.text_breadth_en, 37);
        sViewsWithIds.put(R.id.breadth, 38);
        sViewsWithIds.put(R.id.text_depth, 39);
        sViewsWithIds.put(R.id.text_depth_en, 40);
        sViewsWithIds.put(R.id.depth, 41);
        sViewsWithIds.put(R.id.text_dead_weight, 42);
        sViewsWithIds.put(R.id.text_dead_weight_en, 43);
        sViewsWithIds.put(R.id.dead_weight, 44);
        sViewsWithIds.put(R.id.text_gt, 45);
        sViewsWithIds.put(R.id.text_gt_en, 46);
        sViewsWithIds.put(R.id.gt, 47);
        sViewsWithIds.put(R.id.text_sp, 48);
        sViewsWithIds.put(R.id.text_sp_en, 49);
        sViewsWithIds.put(R.id.sp, 50);
        sViewsWithIds.put(R.id.sp_name, 51);
        sViewsWithIds.put(R.id.text_ga, 52);
        sViewsWithIds.put(R.id.text_ga_en, 53);
        sViewsWithIds.put(R.id.ga, 54);
        sViewsWithIds.put(R.id.ga_name, 55);
        sViewsWithIds.put(R.id.text_other, 56);
        sViewsWithIds.put(R.id.text_other_en, 57);
        sViewsWithIds.put(R.id.other, 58);
        sViewsWithIds.put(R.id.other_name, 59);
        sViewsWithIds.put(R.id.textView43, 60);
        sViewsWithIds.put(R.id.abnormal_other, 61);
    }

    /**
     * Only the root is held here; every other view, including the header, lives in fields of the
     * base class.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reports pending work before the constructor runs
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public ShipInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62,
                sIncludes, sViewsWithIds));
    }

    public ShipInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the header. Arguments follow the base class's
        // parameter order, not slot order: the first is slot 61 (abnormal_other) and slot 1, the
        // header, is the twelfth. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException. Slot 8 (ship_type) is a Spinner, slot 2 a
        // NestedScrollView and slot 14 (moreInfo) a ConstraintLayout.
        super(bindingComponent, root, 1
                , (EditText) bindings[61]
                , (EditText) bindings[38]
                , (EditText) bindings[23]
                , (EditText) bindings[44]
                , (EditText) bindings[41]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[54]
                , (TextView) bindings[55]
                , (EditText) bindings[47]
                , (HeadViewBinding) bindings[1]
                , (EditText) bindings[26]
                , (EditText) bindings[35]
                , (ConstraintLayout) bindings[14]
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[58]
                , (TextView) bindings[59]
                , (EditText) bindings[17]
                , (EditText) bindings[20]
                , (EditText) bindings[29]
                , (EditText) bindings[5]
                , (Spinner) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[50]
                , (TextView) bindings[51]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[52]
                , (TextView) bindings[53]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[56]
                , (TextView) bindings[57]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[48]
                , (TextView) bindings[49]
                , (TextView) bindings[60]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
        );
        // headBinding is the base class field filled from slot 1. Linking it lets the header's
        // rebind requests reach this binding.
        setContainedBinding(this.headBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag the lookup used to find the root, then marks the root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation. A header change adds 0x1, giving 3 until
            // executeBindings sets the word to 0.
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
        // A header with pending work keeps this binding pending even when its own flags are 0.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so it is rebound under the same lifecycle rules.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false and marks nothing.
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
                    // Only a change to all header properties sets bit 0x1. Any other field id
                    // returns false and leaves the flags alone.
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
            // Flags are cleared under the lock before the header runs. A change that arrives
            // during the header's pass therefore sets a fresh bit for the next rebind.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headBinding);
    }
}
