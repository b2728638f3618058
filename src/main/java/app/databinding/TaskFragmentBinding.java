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

/**
 * Holds the views of fragment_task. Every field is final and marked non-null, so each subclass
 * must supply every view. A layout variant that lacks one of them cannot use this base.
 */
public abstract class TaskFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Subclasses pass views by position. Swapping two arguments of the same type, such as two of
     * the TextViews, still compiles but binds the wrong views.
     */
    public TaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText,
                                   LinearLayout contentLayout,
                                   TextView priceText,
                                   TextView countText,
                                   TextView statusText,
                                   RecyclerView taskList,
                                   ConstraintLayout rootLayout,
                                   TextView dateText,
                                   LinearLayout footerLayout,
                                   TextView remarkText,
                                   SwipeRefreshLayout refreshLayout,
                                   TextView emptyText,
                                   LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.taskList = taskList;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.remarkText = remarkText;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.actionLayout = actionLayout;
    }

    @NonNull
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Same as inflateWithComponent, using the default binding component.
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
        // LayoutInflater rules apply. With a null root, attachToRoot has no effect and the root
        // view gets no layout params from a parent. With attachToRoot true, the view is added to
        // root before this returns.
        return (TaskFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task,
                root,
                attachToRoot,
                bindingComponent);
    }

}
