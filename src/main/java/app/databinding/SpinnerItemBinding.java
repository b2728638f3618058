/*
 * Abstract binding for a spinner item row with three text views, plus static helpers that attach
 * it to a view already inflated from common_spinner_item. bind uses the default component and
 * delegates to bindWithComponent. bindWithComponent asks ViewDataBinding to create the binding for
 * that layout and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

public abstract class SpinnerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    public SpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView firstText,
                              TextView secondText,
                              TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText= firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static SpinnerItemBinding bind(@NonNull View view) {
        // The default component is the one set globally on DataBindingUtil, or null if none was
        // set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * @deprecated Use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static SpinnerItemBinding bindWithComponent(@NonNull android.view.View view,
                                                       @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from common_spinner_item, since
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (SpinnerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.common_spinner_item);
    }

}
