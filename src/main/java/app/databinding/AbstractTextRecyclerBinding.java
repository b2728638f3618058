/*
 * Holds two text views, an included header binding, a RecyclerView and a footer text view, and
 * gives three of them getters named after their layout ids. The getters return the fields
 * themselves, so a change made through either name acts on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTextRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final HeadViewBinding headView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView footerText;

    public AbstractTextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView titleText, HeadViewBinding headView, TextView subtitleText, RecyclerView listView, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headView = headView;
        this.subtitleText = subtitleText;
        this.listView = listView;
        this.footerText = footerText;
    }

    /** The camera and album buttons and the list under the names of their ids (camera, input, list). */
    @NonNull
    public TextView getCamera() {
        // The camera getter maps to titleText; there is no separate camera field.
        return titleText;
    }

    @NonNull
    public TextView getInput() {
        // The input getter maps to subtitleText, not to a view of its own.
        return subtitleText;
    }

    @NonNull
    public RecyclerView getList() {
        return listView;
    }
}
