/*
 * Fills seven text views of a task list item from a Task: name, customer, description, start and
 * end times, port-terminal pair, and volume/quantity. setTask stores the task, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings then reads every shown Task
 * property at once and writes all seven views, since either bit triggers the whole update. The
 * Task is not observed field by field, so changes inside a Task appear only after setTask or
 * invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.Task;

public class TaskItemBinding extends AbstractTaskItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids of views found by id, mapped to slots 8–21; slots 1–7 are the seven text views this
        // class writes to, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_menu, 8);
        sViewsWithIds.put(R.id.item_label, 9);
        sViewsWithIds.put(R.id.task_type_title, 10);
        sViewsWithIds.put(R.id.task_status, 11);
        sViewsWithIds.put(R.id.item_start_time_title, 12);
        sViewsWithIds.put(R.id.item_end_time_title, 13);
        sViewsWithIds.put(R.id.item_port_title, 14);
        sViewsWithIds.put(R.id.textView7, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.textView8, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
        sViewsWithIds.put(R.id.go_im, 19);
        sViewsWithIds.put(R.id.item_report, 20);
        sViewsWithIds.put(R.id.itemWatchReport, 21);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 0x1 marks a new Task and 0x2 a full refresh; -1L makes a pass pending from construction.
     */
    public long mDirtyFlags = -1L;

    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, numbered 0–21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable-field slots, matching the empty onFieldChange. The views reach the parent
        // in its parameter order, not slot order: slot 19 comes first as a BadgeTextView.
        super(bindingComponent, root, 0, (com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView) bindings[19], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[21], (android.widget.LinearLayout) bindings[18], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[17]);
        this.descriptionView.setTag(null);
        this.endTimeView.setTag(null);
        this.portTerminalView.setTag(null);
        this.customerView.setTag(null);
        this.quantityView.setTag(null);
        this.startTimeView.setTag(null);
        this.taskNameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // The task is stored before the bit is set, so the triggered pass sees the new task.
        this.mTask = task;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under property id 9, the id that setVariable routes here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags; 0x2 alone matches the 0x3 mask, so the next pass still writes
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false and store nothing.
        if (9 == variableId) {
            setTask((Task) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTask during the pass sets a new bit and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long taskExpectStartTimeStamp = null;
        double taskImportTotalVolume = 0.0;
        java.lang.String taskTerminalName = null;
        java.lang.String taskDescription = null;
        java.lang.Long taskExpectEndTimeStamp = null;
        // Read once, so all seven views come from the same Task.
        Task task = mTask;
        java.lang.String taskCustomer = null;
        java.lang.String taskTaskName = null;
        java.lang.Integer taskImportTotalQty = null;
        java.lang.String taskPortName = null;
        java.lang.String descriptionText = null;
        java.lang.String startTimeText = null;
        java.lang.String endTimeText = null;
        java.lang.String portTerminalText = null;
        java.lang.String quantityText = null;

        // 0x3 covers both bits, so either a new task or a full refresh recomputes every text. With
        // a null task the locals keep their defaults: null objects and a volume of 0.0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (task != null) {
                // read task.portName
                taskPortName = task.getPortName();
                // read task.expectStartTimeStamp
                taskExpectStartTimeStamp = task.getExpectStartTimeStamp();
                // read task.terminalName
                taskTerminalName = task.getTerminalName();
                // read task.importTotalVolume
                taskImportTotalVolume = task.getImportTotalVolume();
                // read task.description
                taskDescription = task.getDescription();
                // read task.expectEndTimeStamp
                taskExpectEndTimeStamp = task.getExpectEndTimeStamp();
                // read task.taskName
                taskTaskName = task.getTaskName();
                // read task.importTotalQty
                taskImportTotalQty = task.getImportTotalQty();
                // read task.customer
                taskCustomer = task.getCustomer();
            }
            // Both times go through AppUtils.formatTimeStamp with the nullable Long timestamps
            // read above.
            AppUtils appUtils = AppUtils.INSTANCE;
            startTimeText = appUtils.formatTimeStamp(taskExpectStartTimeStamp, "");
            // Each remaining text is built by Java string concatenation. A fixed label prefix goes
            // before the description, and portName and terminalName are joined by "-", so "A" and
            // "B" give "A-B". Volume, "m³/", quantity and "qty" are joined with the double in its
            // default text form, so 12.5 and 40 give "12.5m³/40qty" and a volume of 12.0 shows as
            // "12.0".
            descriptionText = ("描述：") + (taskDescription);
            endTimeText = appUtils.formatTimeStamp(taskExpectEndTimeStamp, "");
            // portName-terminalName
            portTerminalText = ((taskPortName) + ("-")) + (taskTerminalName);
            // volume m³/quantity qty
            quantityText = (((taskImportTotalVolume) + ("m³/")) + (taskImportTotalQty)) + ("qty");
        }
        // Same 0x3 condition as the read block, so views are written only when their texts were
        // just computed; customer and task name are shown as read, without formatting.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeView, endTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portTerminalView, portTerminalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerView, taskCustomer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, quantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeView, startTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameView, taskTaskName);
        }
    }
}
