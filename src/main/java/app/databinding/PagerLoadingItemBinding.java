/*
 * Exposes the views of a pager loading item as final fields: text fields, an expand image, a
 * progress bar with its label, a nested list and a container. A concrete subclass supplies the
 * located views through the constructor. Callers use inflate, which builds the
 * lps_pager_loading_item view tree and returns the binding that the data binding library creates
 * for it. The three-argument inflate adds the default component and forwards to the four-argument
 * form, which does the inflation.
 */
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

public abstract class PagerLoadingItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView hatch;
    @NonNull
    public final ImageView showMore;
    @NonNull
    public final TextView preQuantity;
    @NonNull
    public final TextView preWeight;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final ContentLoadingProgressBar progress;
    @NonNull
    public final LinearLayoutCompat hatchLayout;
    @NonNull
    public final TextView preVolume;
    @NonNull
    public final TextView weight;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final RecyclerView space;
    @NonNull
    public final TextView volume;
    /**
     * Argument order differs from field declaration order (hatchLayout is second, showMore
     * ninth). Callers must follow this parameter list, because many arguments share the TextView
     * type and a swap still compiles.
     */
    public PagerLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView hatch, LinearLayoutCompat hatchLayout, TextView preQuantity,
                                      TextView preVolume, TextView preWeight, ContentLoadingProgressBar progress,
                                      TextView progressText, TextView quantity, ImageView showMore,
                                      RecyclerView space, TextView textView1, TextView textView2,
                                      TextView textView3, TextView volume, TextView weight) {
        // super must run first; each of the fifteen final view fields is then assigned exactly
        // once, and the order of these assignments does not matter because none of them reads
        // another field.
        super(_bindingComponent, _root, _localFieldCount);
        this.hatch = hatch;
        this.preQuantity = preQuantity;
        this.preWeight = preWeight;
        this.preVolume = preVolume;
        this.progressText = progressText;
        this.progress = progress;
        this.quantity = quantity;
        this.textView1 = textView1;
        this.showMore = showMore;
        this.space = space;
        this.textView2 = textView2;
        this.hatchLayout = hatchLayout;
        this.textView3 = textView3;
        this.volume = volume;
        this.weight = weight;
    }
    @NonNull
    public static PagerLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set globally through DataBindingUtil, which
        // may be null, so the binding uses the app-wide adapters unless a caller passes its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagerLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the new view is added to root; the cast
        // throws ClassCastException if the binding created for this layout is not of this type.
        return (PagerLoadingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lps_pager_loading_item, root, attachToRoot, component);
    }
}
