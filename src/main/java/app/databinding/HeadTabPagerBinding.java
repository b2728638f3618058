/*
 * Binds the tab screen's layout, which has no includes, to the twelve view fields declared by
 * HeadTabBinding plus its own root. mapBindings fills 13 slots, and the constructor casts them
 * into the base class's parameter order. Observable fields are neither bound nor observed. The
 * dirty flag therefore only records that a first rebind is pending, and executing clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsavio.main.R;

public class HeadTabPagerBinding extends HeadTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null and looks only at the plain view ids
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids from two R classes are mixed here, and each maps to a fixed slot from 1 to 12. Slot
        // 0 is the root.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_left, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_title, 3);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.subtitle, 4);
        sViewsWithIds.put(R.id.head_right, 5);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.tab_layout, 6);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pager, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.linearLayout, 8);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.item_time_log, 9);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.item_evlelin, 10);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.group_list, 11);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.create_group, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // 0x1: full rebind requested
    public long mDirtyFlags = -1L;

    public HeadTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HeadTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange is never routed anywhere.
        super(bindingComponent, root, 0, (TextView) bindings[12], (TextView) bindings[11], (ImageView) bindings[2],
                (ImageView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[1],
                (TextView) bindings[10], (TextView) bindings[9], (LinearLayout) bindings[8],
                (ViewPager) bindings[7], (TextView) bindings[4], (TabLayout) bindings[6]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks that a full rebind is pending, and requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // With no observed fields, every change notice is declined and no rebind is scheduled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, because no view values are bound.
            mDirtyFlags = 0;
        }
    }
}
