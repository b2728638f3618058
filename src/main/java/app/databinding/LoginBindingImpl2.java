/*
 * Binds a login layout that has no variables. Static maps give 22 view ids fixed slot numbers, and
 * the constructor turns the mapped views into typed references for LoginBindingBase. The view
 * constructor calls mapBindings and hands the array to the second constructor, which tags the root
 * and calls invalidateAll. invalidateAll sets the single dirty bit and schedules executeBindings,
 * which only clears that bit, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public class LoginBindingImpl2 extends LoginBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 22; line1 comes from the com.torsavio.main R class, the rest from the app's R.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.en_language, 1);
        sViewsWithIds.put(com.torsavio.main.R.id.line1, 2);
        sViewsWithIds.put(R.id.zh_language, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.phone_layout, 5);
        sViewsWithIds.put(R.id.phone_prefix, 6);
        sViewsWithIds.put(R.id.input_phone, 7);
        sViewsWithIds.put(R.id.input_phone_line, 8);
        sViewsWithIds.put(R.id.login_code, 9);
        sViewsWithIds.put(R.id.input_code, 10);
        sViewsWithIds.put(R.id.get_code, 11);
        sViewsWithIds.put(R.id.passwd_login, 12);
        sViewsWithIds.put(R.id.input_pwd, 13);
        sViewsWithIds.put(R.id.show_pwd, 14);
        sViewsWithIds.put(R.id.input_pwd_line, 15);
        sViewsWithIds.put(R.id.change_login, 16);
        sViewsWithIds.put(R.id.forget, 17);
        sViewsWithIds.put(R.id.loginBt, 18);
        sViewsWithIds.put(R.id.or, 19);
        sViewsWithIds.put(R.id.wx_login, 20);
        sViewsWithIds.put(R.id.protocol, 21);
        sViewsWithIds.put(R.id.privacy, 22);
    }

    public LoginBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 23 slots: index 0 is the root ConstraintLayout and 1 to 22 are the ids in
        // sViewsWithIds. The filled array goes to the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LoginBindingBase's parameter order, not slot order. Each cast must
        // match the view class in the layout or construction throws ClassCastException; for
        // example, slot 9 (login_code) is cast to LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            );
        this.zhLanguage.setTag(null);
        // Stores this binding on the root view before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since this class uses one flag bit. During construction
                // this replaces the all-ones value the field initializer set after the super call.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here. Resetting the flags under the same lock that invalidateAll
            // uses is what lets hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
