/*
 * Holds an image, an included header binding and a RecyclerView for a list screen. It also exposes
 * the list a second time under the name of its layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final HeadViewBinding headView;
    @NonNull
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView, HeadViewBinding headView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.headView = headView;
        this.recyclerView = recyclerView;
    }

    /** The member list under the name of its id (list_read), as the member list screen reads it. */
    @NonNull
    public RecyclerView getListRead() {
        // Returns the same instance as the recyclerView field, so both names address one list.
        return recyclerView;
    }
}
