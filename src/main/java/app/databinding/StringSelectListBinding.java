/*
 * Abstract binding for a selection layout that holds a RecyclerView, a title text and a count
 * text, plus factories that inflate layout_string_select_list. inflate passes the default
 * component to inflateWithComponent. inflateWithComponent inflates with no parent and without
 * attaching, then casts the generated binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public abstract class StringSelectListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    public StringSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView list, TextView titleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.titleText = titleText;
        this.countText = countText;
    }

    @NonNull
    public static StringSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater,
                DataBindingUtil.getDefaultComponent());
    }


    /**
     * @deprecated Use
     * {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static StringSelectListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root gets no parent layout params, and
        // the caller has to add it to a view hierarchy.
        return (StringSelectListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_string_select_list,
                null,
                false,
                bindingComponent);
    }

    /** The heading above the list (title). */
    @NonNull
    public TextView getTitle() {
        // This looks up R.id.title under the root on every call instead of using the stored
        // titleText field.
        return getRoot().findViewById(R.id.title);
    }
}
