/*
 * Base for a layout binding that exposes an ImageView, an EditText, a RecyclerView and four
 * TextViews as public final fields. The only constructor sets each field once, after
 * ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.TextView titleText
        , android.widget.EditText searchInput
        , androidx.recyclerview.widget.RecyclerView resultList
        , android.widget.TextView hintText
        , android.widget.TextView countText
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.hintText = hintText;
        this.countText = countText;
        this.emptyText = emptyText;
    }

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView emptyText;

    /** The search input and the result list under the names the member search screen reads. */
    @NonNull
    public android.widget.EditText getEditSearch() {
        // Returns the field itself, so anything done through this getter acts on the same view as
        // searchInput.
        return searchInput;
    }

    @NonNull
    public androidx.recyclerview.widget.RecyclerView getList() {
        return resultList;
    }
}
