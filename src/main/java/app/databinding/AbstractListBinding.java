/*
 * Holds the views of a list screen as final fields that a subclass fills from its looked-up views:
 * an included header binding, a refreshable RecyclerView, a root ConstraintLayout and several text
 * views. Field names need not match the layout ids, because the subclass decides which view lands
 * in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractListBinding extends ViewDataBinding {

    /**
     * Binding of the included header layout rather than a plain view; the header's own views are
     * reached through it.
     */
    @NonNull
    public final HeadViewBinding headBinding;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView abnormalText;


    public AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  HeadViewBinding headBinding, TextView selectAllText, LinearLayout linearLayout, RecyclerView listView, ConstraintLayout rootLayout, TextView titleText, SwipeRefreshLayout swipeRefresh, TextView abnormalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBinding = headBinding;
        this.selectAllText = selectAllText;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.swipeRefresh = swipeRefresh;
        this.abnormalText = abnormalText;
    }
}
