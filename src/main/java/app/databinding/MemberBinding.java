/*
 * Fills a member profile screen from one Member object, putting name, phone, company, job name and
 * job title into five text views. The remaining header, card and permission radio views are only
 * located and handed to the parent type. setMember stores the object, marks flag 0x1 dirty and
 * requests a rebind. executeBindings later snapshots and clears the flags under the object lock,
 * reads the five getters once and writes all five texts together. invalidateAll sets flag 0x2 to
 * force the same pass without a new member.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavio.main.R;

public class MemberBinding extends MemberBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 29 come from view ids, slots 1 to 5 hold the five text views bound to member
        // fields, and slot 0 is the root, so mapBindings needs an array of 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 6);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_left, 7);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_title, 8);
        sViewsWithIds.put(R.id.head_right, 9);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.card, 10);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.head_img, 11);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView50, 12);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView1, 13);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView51, 14);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.textView52, 15);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.permission, 16);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_permission_name, 17);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_permission, 18);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_read, 19);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_write, 20);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_permission_name, 21);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_permission, 22);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_read, 23);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_write, 24);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_scope_name, 25);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_scope, 26);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_all, 27);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.pl_part, 28);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.button_ll, 29);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public MemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot order.
        // Swapping two casts would hand the wrong view to a parent field, or fail the cast at
        // runtime when the types differ.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioGroup) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.RadioGroup) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.RadioButton) bindings[24]
                , (android.widget.RadioGroup) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.RadioButton) bindings[20]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the bound views, so they are not left on
        // the views after binding.
        this.companyView.setTag(null);
        this.jobNameView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.jobTitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with only flag 0x2 and schedules the first
        // executeBindings, so the texts are written once even before any member is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is handled as the member; any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setMember((com.mj.app.galrotor.common.bean.Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable com.mj.app.galrotor.common.bean.Member Member) {
        // The field is written before the flag so that the rebind the flag leads to reads the new
        // member. The flag update is synchronized because executeBindings clears the flags under
        // the same lock.
        this.member = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are notified first, and then the rebind that pushes the new
        // texts into the views is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a setMember that arrives during
            // this pass sets a fresh flag and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mj.app.galrotor.common.bean.Member member = this.member;
        java.lang.String memberCompanyName = null;
        java.lang.String memberJobName = null;
        java.lang.String memberName = null;
        java.lang.String memberPhone = null;
        java.lang.String memberJobTitle = null;

        // Mask 0x3 covers both flags: after invalidateAll (0x2) and then setMember (0x1) the value
        // is 0x3, so one pass serves both. With a null member, all five strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && member != null) {
            // read member.jobTitle
            memberJobTitle = member.getJobTitle();
            // read member.jobName
            memberJobName = member.getJobName();
            // read member.name
            memberName = member.getName();
            // read member.phone
            memberPhone = member.getPhone();
            // read member.companyName
            memberCompanyName = member.getCompanyName();
        }
        // The texts are written whenever either flag is set, including when member is null, so a
        // null member passes null text to all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, memberCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameView, memberJobName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, memberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, memberPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleView, memberJobTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
