/*
 * Binds a 47-slot detail layout: a root ConstraintLayout, an included head_view, and 45 views
 * looked up by id. Those views are mostly TextViews, plus five EditTexts, a GridView, an
 * ImageView, a LinearLayout, a nested ConstraintLayout and a banner view. mapBindings walks the
 * inflated tree into the array, and the second constructor casts each slot and passes it to
 * ReportDetailBindingBase in that class's parameter order. The include, held by the parent as
 * include4, is the one observed local field, and every lifecycle call forwards to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class ReportDetailBinding extends ReportDetailBindingBase {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 0x1 marks a change from include4 and 0x2 a full invalidation. The value is held under
     * synchronized (this).
     */
    public long dirtyFlags;

    static {
        // 47 must equal one root slot, plus one include slot, plus the 45 entries in viewIds,
        // whose highest slot is 46.
        includedLayouts = new ViewDataBinding.IncludedLayouts(47);
        // head_view is included under slot 0, the root, and its binding takes slot 1, which no
        // viewIds entry uses.
        includedLayouts.setIncludes(
                0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        // Each id maps to its slot. For example, R.id.address is slot 32, which is cast to
        // EditText and passed as the sixth constructor argument.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.same_size, 2);
        viewIds.put(R.id.main_constraintLayout, 3);
        viewIds.put(R.id.textView19, 4);
        viewIds.put(R.id.n_space, 5);
        viewIds.put(R.id.detail, 6);
        viewIds.put(R.id.textView21, 7);
        viewIds.put(R.id.pl_length, 8);
        viewIds.put(R.id.pl_width, 9);
        viewIds.put(R.id.pl_height, 10);
        // line3 comes from com.torsavio.main.R. Every other id here comes from the app's own R class.
        viewIds.put(com.torsavio.main.R.id.line3, 11);
        viewIds.put(R.id.textView22, 12);
        viewIds.put(R.id.textView23, 13);
        viewIds.put(R.id.textView24, 14);
        viewIds.put(R.id.real_length, 15);
        viewIds.put(R.id.textView27, 16);
        viewIds.put(R.id.textView26, 17);
        viewIds.put(R.id.add_length, 18);
        viewIds.put(R.id.textView28, 19);
        viewIds.put(R.id.textView29, 20);
        viewIds.put(R.id.real_width, 21);
        viewIds.put(R.id.textView30, 22);
        viewIds.put(R.id.textView31, 23);
        viewIds.put(R.id.add_width, 24);
        viewIds.put(R.id.textView32, 25);
        viewIds.put(R.id.textView33, 26);
        viewIds.put(R.id.real_height, 27);
        viewIds.put(R.id.textView34, 28);
        viewIds.put(R.id.textView35, 29);
        viewIds.put(R.id.add_height, 30);
        viewIds.put(R.id.textView39, 31);
        viewIds.put(R.id.address, 32);
        viewIds.put(R.id.textView36, 33);
        viewIds.put(R.id.textView37, 34);
        viewIds.put(R.id.selectImage, 35);
        viewIds.put(R.id.update_remake, 36);
        viewIds.put(R.id.imgs, 37);
        viewIds.put(R.id.textView38, 38);
        viewIds.put(R.id.textView40, 39);
        viewIds.put(R.id.textView41, 40);
        viewIds.put(R.id.show_more, 41);
        viewIds.put(R.id.abnormal_layout, 42);
        viewIds.put(R.id.textView43, 43);
        viewIds.put(R.id.abnormal_other, 44);
        viewIds.put(R.id.button_ll, 45);
        viewIds.put(R.id.takePhoto, 46);
    }

    public ReportDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includedLayouts, viewIds));
    }

    public ReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 42, the GridView,
        // comes first and slot 36 last. If a slot changes in viewIds, the matching cast and
        // position here must change with it.
        super(bindingComponent, root, 1
                , (android.widget.GridView) bindings[42]
                , (android.widget.EditText) bindings[44]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.EditText) bindings[32]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.TextView) bindings[6]
                , (com.stx.xhb.androidx.XBanner) bindings[37]

                , (app.databinding.HeadViewBinding) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.TextView) bindings[46]

                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[36]
        );
        // Every bit starts dirty, and invalidateAll at the end sets the flags to exactly 0x2.
        this.dirtyFlags = -1L;

        // This makes include4 local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.include4);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root's layout tag once mapBindings has read it. setRootTag then stores
        // this binding on the root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // include4 needs its own invalidation because executeBindings here only executes include4.
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This is checked after this binding's flags and outside the lock, so a pending include4
        // makes the whole binding pending.
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is include4, and any other id returns false.
                return onChildChange((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChildChange(app.databinding.HeadViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, with flags at 0 after a run, fieldId 0 sets them to 0x1, and
                // returning true asks the framework to schedule executeBindings.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps include4 observing with the same lifecycle as this binding.
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, so a change that include4 reports while executing sets
            // them again and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(include4);
    }
}
