/*
 * Binds one task-pack list row to a TaskPackListDetail. setTask stores the item, marks it dirty
 * and schedules a rebind; executeBindings then reads the item's fields once and writes text and
 * visibility into the row's views. Text fields come straight from the item, while quantity, real
 * size and import size are built into display strings and weight comes from AppUtils. mDirtyFlags,
 * guarded by the binding's lock, is the state shared by setTask, invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

import app.util.AppUtils;

public class TaskPackItemBinding extends BasePackItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The row includes no other layout.
        sIncludes = null;
        // Id-mapped views fill slots 10 to 18; slots 1 to 9 are the bound views located through
        // their tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isSelect, 10);
        sViewsWithIds.put(R.id.item_label, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.textView17, 13);
        sViewsWithIds.put(R.id.textView19, 14);
        sViewsWithIds.put(R.id.textView20, 15);
        sViewsWithIds.put(R.id.textView21, 16);
        sViewsWithIds.put(R.id.fold, 17);
        sViewsWithIds.put(R.id.detailList, 18);
    }
    // bit 0: task changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public TaskPackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public TaskPackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root means the row observes no local fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (TextView) bindings[9],
                (RecyclerView) bindings[18],
                (TextView) bindings[17],
                (CheckBox) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[7]);
        // Tags that mapBindings used to locate the bound views are cleared once the views are
        // captured.
        this.cargo.setTag(null);
        this.remark.setTag(null);
        this.packNo.setTag(null);
        this.detailList.setTag(null);
        this.area.setTag(null);
        this.size.setTag(null);
        this.quantity.setTag(null);
        this.volume.setTag(null);
        this.textView18.setTag(null);
        this.length.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 alone makes executeBindings rewrite every view, since it tests both bits together.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the task; a value of another type fails the cast with ClassCastException,
     * and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setTask((TaskPackListDetail) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0 is set before the rebind is requested so the scheduled pass sees the change;
     * notifyPropertyChanged uses the same id, 3, that setVariable maps to the task.
     */
    @Override
    public void setTask(@Nullable TaskPackListDetail task) {
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setTask landing during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskPackListDetail task = this.mTask;
        String cargoName = null;
        String taskDescription = null;
        String shippingMarkGroup = null;
        String supplierName = null;
        String importSizeVolumeText = null;
        String quantityText = null;
        String realSizeVolumeText = null;
        String weightText = null;
        int taskTypeValue = 0;

        // Either bit means every view is rewritten. With a null task all numbers stay 0 and text
        // fields stay null, so the quantity reads 0/0 plus the unit suffix and both size lines
        // start with 0*0*0(mm)/.
        if ((dirtyFlags & 0x3L) != 0) {
            int taskType = 0;
            int realLength = 0;
            int realWidth = 0;
            int realHeight = 0;
            int importLength = 0;
            int importWidth = 0;
            int importHeight = 0;
            int quantity = 0;
            int finishQty = 0;
            double realVolume = 0.0;
            double importVolume = 0.0;

            if (task != null) {
                taskType = task.getTaskType();
                taskDescription = task.getDescription();
                shippingMarkGroup = task.getShippingMarkGroup();
                importVolume = task.getImportVolume();
                realHeight = task.getRealHeight();
                quantity = task.getQuantity();
                realLength = task.getRealLength();
                realWidth = task.getRealWidth();
                supplierName = task.getSupplier();
                realVolume = task.getRealVolume();
                importWidth = task.getImportWidth();
                importHeight = task.getImportHeight();
                importLength = task.getImportLength();
                cargoName = task.getCargoName();
                finishQty = task.getFinishQty();
            }

            AppUtils appUtils = AppUtils.instance;
            // formatWeight receives the task itself, null included.
            weightText = appUtils.formatWeight(task);

            // Task type 1 gives visibility 0 (View.VISIBLE); any other type, including the 0 left
            // by a null task, gives 8 (View.GONE).
            boolean isTaskType1 = taskType == 1;
            // The real and import volumes both go through roundDouble with 2, so the two rows show
            // the same number of digits.
            double roundedRealVolume = appUtils.roundDouble(realVolume, 2);
            double roundedImportVolume = appUtils.roundDouble(importVolume, 2);
            if (isTaskType1) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // real volume row is only shown for task type 1
            taskTypeValue = isTaskType1 ? 0x0 : 0x8;

            // Example: finishQty 3 and quantity 10 give 3/10 followed by the unit suffix.
            quantityText = finishQty + "/" + quantity + "(件)";
            // Example: real sizes 1200, 800 and 600 give 1200*800*600(mm)/ followed by the rounded
            // volume as Java prints a double, so 1.0 rather than 1, then (m³).
            realSizeVolumeText = realLength + "*" + realWidth + "*" + realHeight + "(mm)/" + roundedRealVolume + "(m³)";
            importSizeVolumeText = importLength + "*" + importWidth + "*" + importHeight + "(mm)/" + roundedImportVolume + "(m³)";
        }
        // This repeats the test above, so the strings are written only in a pass that computed
        // them; otherwise every one would still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cargo, cargoName);
            TextViewBindingAdapter.setText(this.remark, taskDescription);
            TextViewBindingAdapter.setText(this.packNo, shippingMarkGroup);
            TextViewBindingAdapter.setText(this.area, supplierName);
            TextViewBindingAdapter.setText(this.size, importSizeVolumeText);
            TextViewBindingAdapter.setText(this.quantity, quantityText);
            TextViewBindingAdapter.setText(this.volume, realSizeVolumeText);
            // volume and textView18 take the same value so they appear or vanish together.
            this.volume.setVisibility(taskTypeValue);
            this.textView18.setVisibility(taskTypeValue);
            TextViewBindingAdapter.setText(this.length, weightText);
        }
    }
}
