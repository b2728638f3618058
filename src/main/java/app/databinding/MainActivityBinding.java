/*
 * Hands eighteen views of a screen layout to the ComposeLayoutBinding base and binds no
 * expressions. mapBindings walks the root once and fills a nineteen-slot array, with the root in
 * slot 0 and each id from sViewsWithIds at its slot; the private constructor casts slots 1 to 18
 * into the base in slot order, tags the root and calls invalidateAll. After that, mDirtyFlags is
 * the only state, set by invalidateAll and cleared by executeBindings, both under the binding's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Binds activity_main (the home screen with its tab bar) to ComposeLayoutBinding.
 */
public class MainActivityBinding extends ComposeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of the base constructor's parameters, so inserting a view
    // means renumbering the later slots and their casts together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.top_bar, 2);
    sViewsWithIds.put(R.id.message_icon, 3);
    sViewsWithIds.put(R.id.bottom_bar, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
    sViewsWithIds.put(R.id.main_fragment, 6);
    sViewsWithIds.put(R.id.send_label, 7);
    sViewsWithIds.put(R.id.action_bar, 8);
    sViewsWithIds.put(R.id.reply_text, 9);
    sViewsWithIds.put(R.id.discovery_icon, 10);
    sViewsWithIds.put(R.id.action_row, 11);
    sViewsWithIds.put(R.id.count_text, 12);
    sViewsWithIds.put(R.id.mine_icon, 13);
    sViewsWithIds.put(R.id.footer_row, 14);
    sViewsWithIds.put(R.id.hint_text, 15);
    sViewsWithIds.put(R.id.task_icon, 16);
    sViewsWithIds.put(R.id.tag_row, 17);
    sViewsWithIds.put(R.id.footer_label, 18);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen is the root plus eighteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 10 are cast to BadgeTextView and slot 6 to FragmentContainerView; if the layout
    // changes those views' types the cast throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts; executeBindings resets it to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id, since the binding takes no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout binds no expressions; the variables are kept by their setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
