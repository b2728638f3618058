/*
 * Fills a task detail panel from a single Task variable. setTask stores the task and sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and
 * clears the bits under the lock, derives display strings and two visibility values from the task,
 * and writes them to the views. Every change to dirtyFlags after construction happens inside
 * synchronized(this), so a setTask that races with executeBindings leaves its bit set for the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.AppUtils;

import com.mj.app.galrotor.common.bean.Task;

public class TaskInfoBinding2 extends TaskInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 13 to 28, and mapBindings fills slots 0 to 12 from the layout's
        // binding tags, which is why the array length passed at construction is 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mj.app.galrotor.R.id.empty_view, 13);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.task_info, 14);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.portLayout, 15);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.titlePort, 16);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.vesselLayout, 17);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.titleVessel, 18);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.rbtLayout, 19);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.rdtLayout, 20);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.volumeLayout, 21);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.titleVolume, 22);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.volumeBar, 23);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.qtyLayout, 24);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.titleQuantity, 25);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.quantityBar, 26);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.descriptionLayout, 27);
        sViewsWithIds.put(com.mj.app.galrotor.R.id.close, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView volumeText;
    @NonNull
    public final android.widget.TextView portText;
    @NonNull
    public final android.widget.TextView vesselText;
    @NonNull
    public final android.widget.TextView rateText;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView descriptionText;

    public TaskInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public TaskInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, matching onFieldChange, which returns
        // false for every call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Views located by binding tags have those tags cleared here; setRootTag then stores this
        // binding on the root view.
        this.layoutTaskHead.setTag(null);
        this.taskNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeText = (android.widget.TextView) bindings[10];
        this.volumeText.setTag(null);
        this.portText = (android.widget.TextView) bindings[11];
        this.portText.setTag(null);
        this.vesselText = (android.widget.TextView) bindings[4];
        this.vesselText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[5];
        this.rateText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[8];
        this.quantityText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[9];
        this.descriptionText.setTag(null);
        this.taskStatusText.setTag(null);
        this.photosCountText.setTag(null);
        this.remarkText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first executeBindings fills every view even if no
        // task is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone is enough because
                // executeBindings recomputes everything when either 0x1 or 0x2 is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones initial field value that stays until
            // invalidateAll replaces it during construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 7 is the binding id of the task variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to tell the caller that this binding has no such variable; a
        // non-Task object passed for this id fails the cast with ClassCastException.
        if (7 == variableId) {
            setTask((com.mj.app.galrotor.common.bean.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.mj.app.galrotor.common.bean.Task Task) {
        // The task is stored outside the lock, but bit 0x1 is set inside it, so a pass already
        // running still leaves this change pending.
        this.task = Task;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the task property changed; super.requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Copying the flags and zeroing the field in one locked step means that changes arriving
        // during this pass set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The task is read once, so every derived value in this pass comes from the same object.
        Task currentTask = this.task;
        String progressValue = null;
        String descriptionValue = null;
        String berthTimeValue = null;
        String volumeValue = null;
        String quantityValue = null;
        String portTerminalValue = null;
        String taskNameValue = null;
        String vesselVoyageValue = null;
        String departureTimeValue = null;
        // 0 equals View.VISIBLE; both visibilities are overwritten before use, because the
        // computing block and the writing block test the same mask.
        int typeTwoVisibility = 0;
        int typeOneVisibility = 0;

        // Bit 0x1 (task set) or bit 0x2 (invalidateAll) triggers a full recompute of every value.
        if ((dirty & 0x3L) != 0) {
            double increment = 0.0;
            double increase = 0.0;
            double finishTotalVolume = 0.0;
            double importTotalVolume = 0.0;
            Integer taskType = null;
            Integer finishTotalQty = null;
            Integer importTotalQty = null;
            Long actualBerthTimeStamp = null;
            Long actualDepartureTimeStamp = null;
            String portName = null;
            String terminalName = null;
            String vesselName = null;
            String voyage = null;
            String description = null;
            // With a null task every getter is skipped, so the numbers stay 0.0 and the boxed
            // values stay null for the steps below.
            if (currentTask != null) {
                increment = currentTask.getIncrement();
                portName = currentTask.getPortName();
                taskNameValue = currentTask.getTaskName();
                increase = currentTask.getIncrease();
                finishTotalVolume = currentTask.getFinishTotalVolume();
                taskType = currentTask.getTaskType();
                actualDepartureTimeStamp = currentTask.getActualDepartureTimeStamp();
                description = currentTask.getDescription();
                terminalName = currentTask.getTerminalName();
                actualBerthTimeStamp = currentTask.getActualBerthTimeStamp();
                vesselName = currentTask.getVesselName();
                voyage = currentTask.getVoyage();
                importTotalVolume = currentTask.getImportTotalVolume();
                finishTotalQty = currentTask.getFinishTotalQty();
                importTotalQty = currentTask.getImportTotalQty();
            }
            AppUtils utils = AppUtils.INSTANCE;
            double roundedIncrement = utils.round(increment, 3);
            double roundedIncrease = utils.round(increase, 3);
            // safeUnbox turns a null task type into 0, so neither type check matches and both
            // visibilities become GONE.
            int taskTypeValue = ViewDataBinding.safeUnbox(taskType);
            departureTimeValue = utils.formatTime(actualDepartureTimeStamp, "");
            // Three leading spaces are added; a null description becomes "   null" because string
            // concatenation prints null as text.
            descriptionValue = "   " + description;
            berthTimeValue = utils.formatTime(actualBerthTimeStamp, "");
            // With port A and terminal B the value is "A-B"; with a null task it is "null-null".
            portTerminalValue = portName + "-" + terminalName;
            // Doubles print in Double.toString form: 12.5 of 40.0 gives "12.5/40.0", and a null
            // task gives "0.0/0.0".
            volumeValue = finishTotalVolume + "/" + importTotalVolume;
            vesselVoyageValue = vesselName + "-" + voyage;
            // Boxed counts print as numbers or as null: 3 of 10 gives "3/10", and missing counts
            // give "null/null".
            quantityValue = finishTotalQty + "/" + importTotalQty;
            boolean isTypeOne = taskTypeValue == 1;
            boolean isTypeTwo = taskTypeValue == 2;
            dirty |= isTypeOne ? 0x20L : 0x10L;
            dirty |= isTypeTwo ? 0x8L : 0x4L;
            // For example, rounded values 1.5 and 20.0 give "1.5/20.0%".
            progressValue = roundedIncrement + "/" + roundedIncrease + "%";
            // Type 1 shows the first group and type 2 shows the second; any other type, including
            // 0 from a null, hides both.
            typeOneVisibility = isTypeOne ? View.VISIBLE : View.GONE;
            typeTwoVisibility = isTypeTwo ? View.VISIBLE : View.GONE;
        }
        if ((dirty & 0x3L) != 0) {
            // layoutTaskHead follows the type 1 visibility, while portText and photosCountText
            // follow the type 2 visibility.
            this.layoutTaskHead.setVisibility(typeOneVisibility);
            TextViewBindingAdapter.setText(this.taskNameText, progressValue);
            TextViewBindingAdapter.setText(this.volumeText, descriptionValue);
            this.portText.setVisibility(typeTwoVisibility);
            TextViewBindingAdapter.setText(this.vesselText, berthTimeValue);
            TextViewBindingAdapter.setText(this.rateText, departureTimeValue);
            TextViewBindingAdapter.setText(this.quantityText, volumeValue);
            TextViewBindingAdapter.setText(this.descriptionText, quantityValue);
            TextViewBindingAdapter.setText(this.taskStatusText, portTerminalValue);
            this.photosCountText.setVisibility(typeTwoVisibility);
            TextViewBindingAdapter.setText(this.remarkText, taskNameValue);
            TextViewBindingAdapter.setText(this.submitText, vesselVoyageValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, only setTask and invalidateAll can mark this binding dirty.
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
