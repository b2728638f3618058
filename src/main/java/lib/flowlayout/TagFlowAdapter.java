package lib.flowlayout;

import android.view.View;

import com.mj.app.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a {@link com.mj.app.flowlayout.TagFlowLayout}: one view per item, and the
 * positions that start selected.
 */
public abstract class TagFlowAdapter<T> {

    /** Told when the data or the preselection changes, so the layout rebuilds its tags. */
    public interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    private final Set<Integer> preselected = new HashSet<>();
    private OnDataChangedListener listener;

    public TagFlowAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View createView(FlowLayout parent, int position, T t);

    /** Marks the given positions selected and rebuilds the tags. */
    public void selectItem(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) {
            preselected.addAll(positions);
        }
        notifyDataChanged();
    }

    public Set<Integer> getPreselected() {
        return preselected;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
