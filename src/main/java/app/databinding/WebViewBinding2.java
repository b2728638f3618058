/*
 * Binds a screen with a navigation header, a web view and a confirm text on a constraint layout
 * root, with no data variables and no observed fields. The constructor maps the view tree into a
 * 4-slot array, passes slots 1 to 3 to the base class and keeps slot 0 as rootLayout. dirtyFlags
 * only records whether a pass is pending: invalidateAll sets it to 0x1, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends WebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids and the root takes slot 0, which makes the 4 slots
        // passed to mapBindings.
        sViewsWithIds.put(com.mj.app.galrotor.R.id.headView, 1);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.webView, 2);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.confirm, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: confirm (slot 3),
        // then header (slot 1), then web view (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.mj.app.galrotor.common.view.viewutils.UINavigationView) bindings[1]
            , (com.torsavio.main.webview.MyWebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags, and hasPendingBindings then
            // returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, so even the all-ones initial value
                // becomes 0x1; requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
