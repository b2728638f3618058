/*
 * Shows one Friend's details on a ConstraintLayout screen by filling six TextViews from the
 * friend's getters. The constructor collects 32 view slots, passes them to the FriendInfoBase
 * constructor, and then schedules a first binding pass. mDirtyFlags links the calls: setFriend
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the bits under the
 * object lock before it reads mFriend. Either bit rewrites all six texts, so a new friend always
 * refreshes every field together. There is no included layout and no observed field, so nothing
 * outside setFriend and invalidateAll triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavio.main.R;

public class FriendInfoBinding extends FriendInfoBase {

    /**
     * Null means the layout has no include entries, so mapBindings fills slots only from binding
     * tags and the id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts view ids into slots 7 to 31 of the bindings array; slots 0 to 6 are not in this
        // table and are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_left, 8);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_title, 9);
        sViewsWithIds.put(R.id.head_right, 10);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.card, 11);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_img, 12);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView50, 13);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView, 14);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView1, 15);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView51, 16);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView52, 17);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.permission, 18);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_permission_name, 19);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_permission, 20);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_read, 21);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_write, 22);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_permission_name, 23);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_permission, 24);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_read, 25);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_write, 26);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_scope_name, 27);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_scope, 28);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_all, 29);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_part, 30);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.toChat, 31);
    }

    /**
     * The root view from slot 0; it is kept here rather than passed to the base constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new friend and bit 0x2 a full invalidate. The starting value of -1 has every
     * bit set, but the constructor's invalidateAll overwrites it with 0x2. Every read and write
     * happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public FriendInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 32 must stay above the highest slot index in sViewsWithIds (31), or that
        // slot will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public FriendInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match the type of the view
        // in that slot, or a ClassCastException is thrown. The order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.RadioButton) bindings[29]
                , (android.widget.RadioButton) bindings[30]
                , (android.widget.RadioGroup) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioGroup) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RadioGroup) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.RadioButton) bindings[21]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.remark.setTag(null);
        this.userReal.setTag(null);
        this.userReal2.setTag(null);
        this.userReal3.setTag(null);
        this.uuid.setTag(null);
        this.userJobTitle.setTag(null);
        setRootTag(root);
        // Runs the first pass even if setFriend is never called, using mFriend as it stands at
        // that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; both bits fall in the same 0x3
            // mask, so the next pass still rewrites everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value that is not a Friend throws
        // ClassCastException.
        if (5 == variableId) {
            setFriend((com.mj.app.galrotor.common.bean.Friend) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriend(@Nullable com.mj.app.galrotor.common.bean.Friend Friend) {
        // Null is accepted; the next pass then writes null to all six texts.
        this.mFriend = Friend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed; requestRebind schedules
        // executeBindings and does not run it immediately.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can ever call for a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setFriend during the view
            // updates sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendRemark = null;
        java.lang.String friendCompanyName = null;
        java.lang.String friendJobName = null;
        java.lang.String friendName = null;
        java.lang.String friendMobile = null;
        java.lang.String friendJobTitle = null;
        com.mj.app.galrotor.common.bean.Friend Friend = mFriend;

        // Mask 0x3 takes either bit: flags of 0x2 after construction or 0x1 after setFriend both
        // enter this branch.
        if ((dirtyFlags & 0x3L) != 0) {





                // For a null friend all six strings stay null.
                if (Friend != null) {
                    // read friend.remark
                    friendRemark = Friend.getRemark();
                    // read friend.companyName
                    friendCompanyName = Friend.getCompanyName();
                    // read friend.jobName
                    friendJobName = Friend.getJobName();
                    // read friend.name
                    friendName = Friend.getName();
                    // read friend.mobile
                    friendMobile = Friend.getMobile();
                    // read friend.jobTitle
                    friendJobTitle = Friend.getJobTitle();
                }
        }


        // Uses the same mask as the read step, so values are written only on a pass that read
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string leaves the view showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remark, friendRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userReal, friendCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userReal2, friendJobName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userReal3, friendName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uuid, friendMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userJobTitle, friendJobTitle);
        }
    }
}
