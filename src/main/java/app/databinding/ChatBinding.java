/*
 * Wires the chat layout's views into a binding object that holds no variables and only forwards
 * work to the included head view binding. The two-argument constructor calls mapBindings to fill a
 * 15-slot array. The three-argument constructor passes the typed views to the superclass,
 * registers the include, then calls invalidateAll so that a first binding pass is scheduled.
 * invalidateAll, onChangeHeadView, executeBindings and hasPendingBindings share mDirtyFlags under
 * the instance lock. Bit 0x1 marks a whole change of the head view and bit 0x2 a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

/**
 * Binds the chat screen over 15 slots: root in 0, the head_view include in 1, and thirteen views
 * by id in 2 to 14. The root also goes to the superclass, which sets mainLayout.
 */
public class ChatBinding extends EmojiGridBinding {

    /**
     * Sized to the same 15 slots that the two-argument constructor passes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view in slot 0 and is found by the tag head_view. It is
        // inflated from R.layout.head_view into slot 1.
        sIncludedLayouts.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        // Maps a resource id to its slot in the array that mapBindings returns; the ids come from
        // three different R classes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.rong.imlib.R.id.content_layout, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.msg_list, 4);
        sViewsWithIds.put(com.torsavio.main.R.id.bottom, 5);
        sViewsWithIds.put(R.id.voice_input, 6);
        sViewsWithIds.put(R.id.msg, 7);
        sViewsWithIds.put(R.id.voice, 8);
        sViewsWithIds.put(R.id.show_emoji, 9);
        sViewsWithIds.put(R.id.show_menu, 10);
        sViewsWithIds.put(R.id.send, 11);
        sViewsWithIds.put(R.id.menu, 12);
        sViewsWithIds.put(R.id.emojiLayout, 13);
        sViewsWithIds.put(R.id.system_notify, 14);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock, so a change flagged after this point is kept for
        // the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs whatever the included head view
        // binding has pending.
        executeBindingsOn(include);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the slot array from the inflated root, with root itself in slot 0, then hands it to
     * the three-argument constructor.
     */
    public ChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * Accepts any variable id and value and returns true, without storing or rebinding anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; the exact bits only
            // matter to hasPendingBindings, which checks for any nonzero value.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own bindings rerun on the rebind requested next.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock and the include is asked afterwards, outside it;
        // pending work in either gives true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the head view binding, is the only observed field, matching the 1 passed
        // to super; any other id returns false.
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
                // Returning true tells the base class that this change needs a rebind.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so lifecycle-aware bindings inside the head view follow
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    public ChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. A layout view whose type
        // differs from its cast throws ClassCastException here; for example, the bottom view in
        // slot 5 must be a ConstraintLayout. The 1 is the count of observed fields.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (app.databinding.HeadViewBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.GridView) bindings[12]
                , (androidx.emoji.widget.EmojiEditText) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // Must follow super, which is where include is set.
        setContainedBinding(this.include);
        // Clears the root layout's binding tag; setRootTag then stores this binding on root so it
        // can be looked up from that view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

}
