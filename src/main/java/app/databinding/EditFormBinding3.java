/*
 * Holds final references to the views of an edit form: a container, title, label, hint, error text
 * and an editable input. A concrete subclass passes the located views to the constructor, and each
 * reference then stays fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    public EditFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, AppCompatEditText inputEdit,
                               TextView labelText, LinearLayout rootLayout,
                               TextView hintText, TextView errorText) {
        // The parameter order (title, input, label, root, hint, error) is not the field order, and
        // five arguments are TextViews, so a swapped pair still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.errorText = errorText;
    }
}
