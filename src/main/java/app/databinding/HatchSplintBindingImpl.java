/*
 * Builds the hatch layout's binding from its root view: static tables tell mapBindings which ids
 * and which included header go into which of 11 slots, and the constructor casts those slots into
 * the base-class fields. One set of dirty bits, guarded by synchronizing on this, records its own
 * invalidation and change signals from the header. hasPendingBindings, invalidateAll,
 * setLifecycleOwner and executeBindings each also act on the header. With no variables bound,
 * executeBindings only clears the bits and rebinds the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mj.app.galrotor.R;

public class HatchSplintBindingImpl extends HatchSplintBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the head_view layout is included under it into slot 1, leaving slots 2
    // to 10 for the ids mapped below, 11 in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
      new String[] {"head_view"},
      new int[] {1},
      new int[] {R.layout.head_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView56, 2);
    sViewsWithIds.put(R.id.input_hatch, 3);
    sViewsWithIds.put(R.id.textView57, 4);
    sViewsWithIds.put(R.id.splint, 5);
    sViewsWithIds.put(R.id.singleSplint, 6);
    sViewsWithIds.put(R.id.doubleSplint, 7);
    sViewsWithIds.put(R.id.threeSplint, 8);
    sViewsWithIds.put(com.torsavio.main.R.id.list, 9);
    sViewsWithIds.put(com.torsavio.main.R.id.add, 10);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public HatchSplintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of 11 views indexed by the slots from the static tables, which
    // the three-argument constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public HatchSplintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed local field, number 0, which onFieldChange treats as the header
    // binding.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[10]
        , (android.widget.RadioButton) bindings[7]
        , (app.databinding.HeadViewBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioGroup) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RadioButton) bindings[8]
        );
    setContainedBinding(this.headView);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the bits nonzero and asks for a rebind, so the first pass runs executeBindings on the
    // header.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs: earlier bits are replaced by the invalidate-all bit 0x2,
            // which is still nonzero and so counts as pending.
            mDirtyFlags = 0x2L;
    }
    headView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header alone makes this binding report true, even when its own bits are
    // clear.
    if (headView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
          return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeadChanged((app.databinding.HeadViewBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onHeadChanged(app.databinding.HeadViewBinding HeadView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Only field id 0 from the header sets bit 0x1; any other id returns false and leaves
          // the bits unchanged.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock before the header rebind means a change signalled during it sets a
      // fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(headView);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headView
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
