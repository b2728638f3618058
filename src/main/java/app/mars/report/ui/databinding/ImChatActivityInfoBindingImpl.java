/*
 * Binds a screen whose header comes from an included title bar layout that has its own nested
 * binding, kept in mInclude. Every lifecycle step here is forwarded to it. invalidateAll marks
 * both dirty, hasPendingBindings asks the header when this binding is clean, and setLifecycleOwner
 * passes the owner on. executeBindings runs the header after clearing this binding's own flag.
 * Nothing else is bound; the remaining views are only looked up by id.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.SwitchListBinding;
import com.mj.app.galrotor.R;

/**
 * Binding of the chat info screen (im_chat_activity_info): group name, members, task link,
 * package lists and the notification switches.
 */
public class ImChatActivityInfoBindingImpl extends SwitchListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 17 slots. setIncludes places the head_view layout inside the root (index 0) and gives it
    // slot 1, so the id'd views start at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0,
        new String[] {"head_view"},
        new int[] {1},
        new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.conversation_name, 3);
    sViewsWithIds.put(R.id.go_task, 4);
    sViewsWithIds.put(R.id.group_member, 5);
    sViewsWithIds.put(R.id.footer_view, 6);
    sViewsWithIds.put(R.id.main_layout, 7);
    sViewsWithIds.put(R.id.pl_layout, 8);
    sViewsWithIds.put(R.id.notify_layout, 9);
    sViewsWithIds.put(R.id.task_layout, 10);
    sViewsWithIds.put(R.id.pl_list, 11);
    sViewsWithIds.put(R.id.switch_notify, 12);
    sViewsWithIds.put(R.id.switch_notify_status, 13);
    sViewsWithIds.put(R.id.switch_layout, 14);
    sViewsWithIds.put(R.id.task_name, 15);
    sViewsWithIds.put(R.id.update_group_name, 16);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final app.databinding.HeadViewBinding mInclude;

  public ImChatActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ImChatActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (app.databinding.HeadViewBinding) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (androidx.appcompat.widget.SwitchCompat) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mInclude = (app.databinding.HeadViewBinding) bindings[1];
    // Registers the header binding as contained in this one, so the header's rebind requests are
    // routed through this binding.
    setContainedBinding(this.mInclude);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the header too, so a full rebind redraws it as well.
    mInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This is reached only when this binding is clean. Pending work in the header still counts, so
    // the screen reports pending until both are bound.
    return mInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the header follows the same lifecycle as the screen.
    mInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the header's bindings as part of this pass, so one executePendingBindings on the screen
    // binds both.
    executeBindingsOn(mInclude);
  }
}
