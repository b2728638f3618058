/*
 * Abstract base that stores an included HeadViewBinding as actions and a RecyclerView as list. It
 * first passes the root and observed field count to ViewDataBinding, and subclasses such as
 * ListContainerBinding supply both views from their bindings arrays.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeadedListBinding extends ViewDataBinding {

    public HeadedListBinding(Object _bindingComponent, View _root, int localFieldCount
            , HeadViewBinding actions
            , RecyclerView list
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.actions = actions;
        this.list = list;
    }

    @NonNull
    public final HeadViewBinding actions;

    @NonNull
    public final RecyclerView list;
}
