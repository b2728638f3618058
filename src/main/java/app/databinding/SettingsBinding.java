/*
 * Binds the settings layout by resolving the root LinearLayout, an included header and fourteen
 * views by id. The views go to the settings base class, while the root and the header are kept
 * here. It observes no fields, so the dirty flag changes only through invalidateAll and
 * executeBindings. The only work a rebind does is running the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class SettingsBinding extends AbstractSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: the root at 0, the header at 1 and the id-keyed views at 2 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"head_view"},
                new int[]{1},
                new int[]{R.layout.head_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.set_passwd, 3);
        sViewsWithIds.put(R.id.set_email, 4);
        sViewsWithIds.put(R.id.notify_status, 5);
        sViewsWithIds.put(R.id.image_suffix, 6);
        sViewsWithIds.put(R.id.update_app, 7);
        sViewsWithIds.put(R.id.app_version, 8);
        sViewsWithIds.put(R.id.clear_cache, 9);
        sViewsWithIds.put(R.id.cache_size, 10);
        sViewsWithIds.put(R.id.set_change_account, 11);
        sViewsWithIds.put(R.id.set_change_language, 12);
        sViewsWithIds.put(R.id.change_language, 13);
        sViewsWithIds.put(R.id.about_us, 14);
        sViewsWithIds.put(R.id.textView, 15);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final HeadViewBinding headBinding;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the word to 1;
     * hasPendingBindings treats any nonzero value as pending.
     */
    public long dirtyFlags = -1;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Views reach the base class in its parameter order, not
        // slot order: about_us in slot 14 comes first and textView in slot 15 is thirteenth.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (AppCompatSpinner) bindings[13]
                , (LinearLayout) bindings[9]
                , (AppCompatSpinner) bindings[6]
                , (LinearLayout) bindings[2]
                , (SwitchCompat) bindings[5]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[7]
        );
        // The header is assigned before setContainedBinding, so that call receives the real
        // include binding rather than an unset field.
        this.headBinding = (HeadViewBinding) bindings[1];
        setContainedBinding(this.headBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root and tags the root view with this binding so it can be
        // found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Invalidating cascades into the header, so its views are rebound on the same pass.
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
        // The binding is also pending when only the header has work, even with this binding's flag
        // at zero.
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
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headBinding);
    }
}
