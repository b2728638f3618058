/*
 * Concrete binding for a pack list row with twenty-one id-mapped views, including a
 * CircleProgress, a BadgeTextView and two LinearLayouts, which it hands to ActivityPlItemBinding
 * in constructor order. The public constructor walks the row's view tree once, and code afterwards
 * uses the inherited fields, so no findViewById runs on each bind. Because the layout has no
 * expressions, the dirty flag only tells hasPendingBindings whether a pass has run since the last
 * invalidateAll.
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
 * Binds activity_pl_item, one row of a pack list, to ActivityPlItemBinding.
 */
public class SwipeItemBinding extends ActivityPlItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers follow the superclass parameter order. circle_progress is slot 1 and feeds
    // the first parameter, and unread is slot 21 and feeds the last, a BadgeTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle_progress, 1);
    sViewsWithIds.put(R.id.content_view, 2);
    sViewsWithIds.put(R.id.del_item, 3);
    sViewsWithIds.put(R.id.download, 4);
    sViewsWithIds.put(R.id.go_message, 5);
    sViewsWithIds.put(R.id.increment, 6);
    sViewsWithIds.put(R.id.item_contract, 7);
    sViewsWithIds.put(R.id.item_menu_button, 8);
    sViewsWithIds.put(R.id.item_ruler_more, 9);
    sViewsWithIds.put(R.id.item_shipper, 10);
    sViewsWithIds.put(R.id.item_supervisor, 11);
    sViewsWithIds.put(R.id.item_title, 12);
    sViewsWithIds.put(R.id.item_visor_more, 13);
    sViewsWithIds.put(R.id.item_visor_phone, 14);
    sViewsWithIds.put(R.id.max, 15);
    sViewsWithIds.put(R.id.name, 16);
    sViewsWithIds.put(R.id.progress, 17);
    sViewsWithIds.put(R.id.secret, 18);
    sViewsWithIds.put(R.id.status, 19);
    sViewsWithIds.put(R.id.status_text, 20);
    sViewsWithIds.put(R.id.unread, 21);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public SwipeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has twenty-two slots: the root at 0 plus the twenty-one ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private SwipeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view class declared in the layout. If, for example, the view
    // with id progress were not a TextView, construction would throw ClassCastException.
    super(bindingComponent, root, 0
        , (com.mj.app.galrotor.common.view.viewutils.CircleProgress) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView) bindings[21]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting the single bit and then calling requestRebind makes hasPendingBindings return true
   * until executeBindings clears the flag.
   */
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout binds no expressions; the variables are kept by their setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset. There are no view updates to run, so a pass leaves every view as the
    // caller last set it.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
