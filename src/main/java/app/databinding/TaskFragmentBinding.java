/*
 * Abstract binding for the fragment_task layout. It holds a RecyclerView, a SwipeRefreshLayout, a
 * ConstraintLayout, three LinearLayouts and seven texts, including filter, search, queue and empty
 * texts, plus factories that inflate the layout. inflate passes the default component to
 * inflateWithComponent, which inflates through ViewDataBinding.inflateInternal and casts the
 * generated binding to this type. The constructor only stores the thirteen views that a subclass
 * passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mj.app.galrotor.R;

public abstract class TaskFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView createTask;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView filterStatus;

    @NonNull
    public final TextView filterType;

    /**
     * This is a plain TextView, unlike the HeadViewBinding include that the list bindings in this
     * package use.
     */
    @NonNull
    public final TextView headView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView requestQueue;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout topLayout;

    public TaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView createTask,
                                   LinearLayout filterLayout,
                                   TextView filterStatus,
                                   TextView filterType,
                                   TextView headView,
                                   RecyclerView list,
                                   ConstraintLayout rootLayout,
                                   TextView requestQueue,
                                   LinearLayout footerLayout,
                                   TextView searchText,
                                   SwipeRefreshLayout swipe,
                                   TextView emptyText,
                                   LinearLayout topLayout) {
        // The field count is the number of observed fields the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.createTask = createTask;
        this.filterLayout = filterLayout;
        this.filterStatus = filterStatus;
        this.filterType = filterType;
        this.headView = headView;
        this.list = list;
        this.rootLayout = rootLayout;
        this.requestQueue = requestQueue;
        this.footerLayout = footerLayout;
        this.searchText = searchText;
        this.swipe = swipe;
        this.emptyText = emptyText;
        this.topLayout = topLayout;
    }

    @NonNull
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // root and attachToRoot are passed on unchanged. Passing a parent with attachToRoot false
        // lets the parent supply layout params without the view being added to it.
        return inflateWithComponent(inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static TaskFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root. Either way, getRoot on
        // the returned binding is the layout's own root view.
        return (TaskFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task,
                root,
                attachToRoot,
                bindingComponent);
    }

}
