/*
 * Binds one row of a pack list. The views are TextViews for pack number, cargo, size, length,
 * area, volume, quantity and remark, a selection CheckBox, a fold TextView and a nested
 * RecyclerView for details, and the class also holds a bindable TaskPackListDetail. setTask is
 * left to a concrete subclass. setItem and getItem are aliases over the same value, so callers
 * using either name read and write mTask.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

/**
 * Base binding of layout common_detail_group_list_item, in the shape the data binding compiler gives: one public field for each view
 * TaskPackItemBinding passes, in the order of its constructor.
 */
public abstract class BasePackItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView cargo;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView fold;

  @NonNull
  public final CheckBox isSelect;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView length;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView packNo;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView volume;

  /**
   * Starts null; getTask and getItem both return it directly.
   */
  @Bindable
  protected TaskPackListDetail mTask;

  /**
   * Nineteen views are bound by position, and sixteen are TextViews, so two of them passed out of
   * order still compile but land in the wrong fields.
   */
  public BasePackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView area
      , TextView cargo
      , RecyclerView detailList
      , TextView fold
      , CheckBox isSelect
      , TextView itemLabel
      , TextView length
      , ConstraintLayout mainLayout
      , TextView packNo
      , TextView quantity
      , TextView remark
      , TextView size
      , TextView textView16
      , TextView textView17
      , TextView textView18
      , TextView textView19
      , TextView textView20
      , TextView textView21
      , TextView volume
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.cargo = cargo;
    this.detailList = detailList;
    this.fold = fold;
    this.isSelect = isSelect;
    this.itemLabel = itemLabel;
    this.length = length;
    this.mainLayout = mainLayout;
    this.packNo = packNo;
    this.quantity = quantity;
    this.remark = remark;
    this.size = size;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.volume = volume;
  }

  public abstract void setTask(@Nullable TaskPackListDetail task);

  @Nullable
  public TaskPackListDetail getTask() {
    return mTask;
  }

  /** The bound detail under the name the detail adapter sets it by (the task variable). */
  public void setItem(@Nullable TaskPackListDetail item) {
    // Delegates rather than writing mTask itself, so whatever the subclass's setTask records or
    // rebinds applies under both names.
    setTask(item);
  }

  @Nullable
  public TaskPackListDetail getItem() {
    // Returns the field directly, the same value getTask gives.
    return mTask;
  }
}
