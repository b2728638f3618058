/*
 * Abstract binding for the activity_sort_archive layout, holding seven non-null views, among them
 * an XBanner and an autocomplete search field, each assigned once by the constructor. The static
 * inflate methods are the entry point. The three-argument form supplies the default binding
 * component and delegates to the four-argument form, which calls inflateInternal to inflate the
 * layout and return its concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;
import com.stx.xhb.androidx.XBanner;

public abstract class SortArchiveBinding extends ViewDataBinding {
    @NonNull
    public final XBanner banner;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final AppCompatAutoCompleteTextView searchInput;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters run titleView, banner, searchInput, then the four labels, which differs from the
     * field order. The labels and titleView share one type, so a swapped argument still compiles
     * and only shows as the wrong view.
     */
    public SortArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, XBanner banner, AppCompatAutoCompleteTextView searchInput,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.banner = banner;
        this.searchInput = searchInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @NonNull
    public static SortArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SortArchiveBinding>inflateInternal(inflater, R.layout.activity_sort_archive, root, attachToRoot, component);
    }
}
