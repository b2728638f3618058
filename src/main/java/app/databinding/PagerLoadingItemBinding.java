package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

/**
 * Holds the views of lps_pager_loading_item. Fields are final and set once by the constructor from
 * the views a subclass supplies.
 */
public abstract class PagerLoadingItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final LinearLayoutCompat loadingLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView rightText;
    /**
     * Argument order differs from field declaration order (loadingLayout is second, iconImage
     * ninth). Callers must follow this parameter list, because many arguments share the TextView
     * type and a swap still compiles.
     */
    public PagerLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView actionText, LinearLayoutCompat loadingLayout, TextView titleText,
                                      TextView countText, TextView subtitleText, ContentLoadingProgressBar progressBar,
                                      TextView statusText, TextView hintText, ImageView iconImage,
                                      RecyclerView listView, TextView emptyText, TextView footerText,
                                      TextView leftText, TextView rightText, TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.footerText = footerText;
        this.loadingLayout = loadingLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomText = bottomText;
    }
    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static PagerLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above, but with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static PagerLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return (PagerLoadingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lps_pager_loading_item, root, attachToRoot, component);
    }
}
