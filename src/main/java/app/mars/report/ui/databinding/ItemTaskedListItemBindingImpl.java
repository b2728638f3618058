/*
 * Writes one task's name, customer, port with terminal, and description into four text views of a
 * row. It also exposes the badge, label, menu, report, watch-report and status views for the
 * adapter to fill. setTask stores the task and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and rewrites the four texts when either
 * bit is set.
 */
package app.mars.report.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.ItemTaskedListItemBinding;
import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.Task;

/**
 * Binding of a completed task row (item_tasked_list_item): the task's texts come from the bound task,
 * status, label and the action views are set by the adapter.
 */
public class ItemTaskedListItemBindingImpl extends ItemTaskedListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids start at slot 5 because slots 1 to 4 hold the four text views that have no id and
    // are found by their binding tags.
    sViewsWithIds.put(R.id.go_im, 5);
    sViewsWithIds.put(R.id.item_label, 6);
    sViewsWithIds.put(R.id.item_menu, 7);
    sViewsWithIds.put(R.id.item_report, 8);
    sViewsWithIds.put(R.id.item_watch_report, 9);
    sViewsWithIds.put(R.id.task_status, 10);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  public ItemTaskedListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root, four tagged text views and six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemTaskedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clearing the tag removes the binding marker once the view has been found. The same is done
    // for the other three.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything. It is kept apart from 0x1, so setTask can add its own bit
      // without erasing it.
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
  public void setTask(@Nullable Task task) {
    this.mTask = task;
    synchronized (this) {
      // The bit is ORed in rather than assigned, so a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    // 9 is BR.task in the mapper's table.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (9 == variableId) {
      setTask((Task) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Task task = mTask;
    // Either bit refreshes all four texts. Right after construction the flags are 0x2, so the
    // first pass runs before any task is set and writes null to each view.
    if ((dirtyFlags & 0x3L) != 0) {
      // For port A and terminal T2 this gives A-T2. With no task, this line stays null like the
      // others.
      String portTerminal = task == null ? null : task.getPortName() + "-" + task.getTerminalName();
      TextViewBindingAdapter.setText(mboundView1, task == null ? null : task.getTaskName());
      TextViewBindingAdapter.setText(mboundView2, task == null ? null : task.getCustomer());
      TextViewBindingAdapter.setText(mboundView3, portTerminal);
      TextViewBindingAdapter.setText(mboundView4, task == null ? null : task.getDescription());
    }
  }
}
