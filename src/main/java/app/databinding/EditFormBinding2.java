/*
 * Abstract base for a form binding that holds a label, two editable fields, a LinearLayout, a hint
 * text and a unit text. The constructor only passes the root and the observed field count to
 * ViewDataBinding and stores the six views. A concrete subclass has to supply every view from its
 * own bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final AppCompatEditText valueEdit;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView unitText;

    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView labelText,
                                   AppCompatEditText nameEdit,
                                   AppCompatEditText valueEdit,
                                   LinearLayout formLayout,
                                   TextView hintText,
                               TextView unitText) {
        // The field count tells ViewDataBinding how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.nameEdit = nameEdit;
        this.valueEdit = valueEdit;
        this.formLayout = formLayout;
        this.hintText = hintText;
        this.unitText = unitText;
    }

}
