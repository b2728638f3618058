/*
 * Binds a layout of 31 slots, with no variables: the root ConstraintLayout in slot 0, an included
 * head_view binding in slot 1 and 29 child views in slots 2 to 30. The constructor casts each slot
 * and passes 30 of them to the parent, keeps the root itself and links headView as observable
 * field 0. mDirtyFlags carries 0x2 after invalidateAll and 0x1 after a headView change.
 * executeBindings clears both bits and then runs headView's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class ProfileInfoBinding extends AbstractProfileInfoBinding {
    
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 31 here, the 31 given to mapBindings and the highest slot number (30) plus one must
        // agree. Adding a view means raising all three.
        sIncludes = new IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"head_view"},
            new int[] {1},
            new int[] { R.layout.head_view});
        // After card at slot 2, the ids come in runs of four that each end with a more_ id. For
        // example, phone_layout is 11, phone_title 12, phone 13 and more_3 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.headImgLayout, 3);
        sViewsWithIds.put(R.id.user_img_title, 4);
        sViewsWithIds.put(R.id.headImg, 5);
        sViewsWithIds.put(R.id.more_1, 6);
        // name_layout's id is read from another R class. Only its value matters, as the key for
        // slot 7.
        sViewsWithIds.put(io.rong.imlib.R.id.name_layout, 7);
        sViewsWithIds.put(R.id.user_name_title, 8);
        sViewsWithIds.put(R.id.userName, 9);
        sViewsWithIds.put(R.id.more_2, 10);
        sViewsWithIds.put(R.id.phone_layout, 11);
        sViewsWithIds.put(R.id.phone_title, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.more_3, 14);
        sViewsWithIds.put(R.id.email_layout, 15);
        sViewsWithIds.put(R.id.email_title, 16);
        sViewsWithIds.put(R.id.email, 17);
        sViewsWithIds.put(R.id.more_4, 18);
        sViewsWithIds.put(R.id.companyNameLayout, 19);
        sViewsWithIds.put(R.id.companyNameTitle, 20);
        sViewsWithIds.put(R.id.company, 21);
        sViewsWithIds.put(R.id.more_5, 22);
        sViewsWithIds.put(R.id.job_name_layout, 23);
        sViewsWithIds.put(R.id.job_name_title, 24);
        sViewsWithIds.put(R.id.jobName, 25);
        sViewsWithIds.put(R.id.more_6, 26);
        sViewsWithIds.put(R.id.job_title_layout, 27);
        sViewsWithIds.put(R.id.job_title_title, 28);
        sViewsWithIds.put(R.id.jobTitle, 29);
        sViewsWithIds.put(R.id.more_7, 30);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump. bindings[2]
        // goes first, and bindings[7] is the 24th argument. The seven more_ slots (6, 10, 14, 18,
        // 22, 26 and 30) go together as the 17th to 23rd arguments, each cast to
        // AppCompatTextView. The 1 is the observable field count that makes room for headView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.HeadViewBinding) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Runs after super has set headView from slot 1. It makes headView's change notices reach
        // onFieldChange as field 0.
        setContainedBinding(this.headView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit rather than ORing it in. headView is invalidated
                // too, so both are rebound on the next pass.
                mDirtyFlags = 0x2L;
        }
        headView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headView.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists, because just one observable field was declared. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadView((app.databinding.HeadViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeadView(app.databinding.HeadViewBinding HeadView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Records that the header changed. executeBindings clears this bit
                        // together with the rest.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headView);
    }
}
