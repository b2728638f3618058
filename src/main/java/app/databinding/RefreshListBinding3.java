/*
 * Base for a layout binding that exposes its views as public final fields: a RecyclerView, a
 * SwipeRefreshLayout, an included header binding, two LinearLayouts, a ConstraintLayout, an
 * ImageView and six TextViews. The only constructor forwards the binding component, root and
 * observable field count to ViewDataBinding, then stores each object once. A concrete subclass
 * supplies every object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding3 extends ViewDataBinding {

    /**
     * There are thirteen positional arguments, six of them TextViews. A subclass that swaps two
     * TextView arguments still compiles, but each of those fields then holds the other's view.
     */
    public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyLayout
        , android.widget.TextView titleText
        , app.databinding.HeadViewBinding headView
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView avatarImage
        , android.widget.LinearLayout searchLayout
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
        , android.widget.TextView emailText
        , android.widget.TextView companyText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        // headView holds a binding object, not a view. This class does not link it as a contained
        // binding.
        this.headView = headView;
        this.listView = listView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.searchLayout = searchLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.companyText = companyText;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
    }

    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final app.databinding.HeadViewBinding headView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView emailText;
    @NonNull
    public final android.widget.TextView companyText;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView countText;

}
