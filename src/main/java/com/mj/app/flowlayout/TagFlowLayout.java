/*
 * Shows one view per adapter item and tracks the selected positions in an insertion-ordered set.
 * Each data change rebuilds every view, merges in the adapter's preselected positions and drops
 * positions past the new count. A tap runs toggle first, then the click listener. Child index
 * equals adapter position, because rebuild adds one view per position in order.
 * getChildAt(position) in toggle and setMaxSelectCount relies on this.
 */
package com.mj.app.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import lib.flowlayout.TagFlowAdapter;

/**
 * A {@link FlowLayout} of tags made by a {@link TagFlowAdapter}. A tap toggles a tag's selection
 * (shown through the view's selected state) unless {@link #setMaxSelectCount} is reached; with a
 * maximum of 1 a tap moves the selection. A negative maximum means no limit.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagFlowAdapter<?> adapter;
    private int maxSelectCount = -1;
    /**
     * Insertion order is what lets setMaxSelectCount drop the latest selection first.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagFlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagFlowAdapter<?> adapter) {
        this.adapter = adapter;
        // A data change rebuilds the views. The selection is cleared first so the old adapter's
        // positions do not carry over.
        adapter.setOnDataChangedListener(this::rebuild);
        selected.clear();
        rebuild();
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        // Selections beyond a lowered maximum are dropped, the latest first.
        while (count >= 0 && selected.size() > count) {
            // A LinkedHashSet has no direct access to its last element, so the loop walks to it.
            // For example, {2, 5, 7} with a maximum of 1 loses 7, then 5.
            Integer last = null;
            for (Integer i : selected) {
                last = i;
            }
            selected.remove(last);
            View child = getChildAt(last);
            if (child != null) {
                child.setSelected(false);
            }
        }
    }

    /** The selected positions, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the internal selection.
        return new LinkedHashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        TagFlowAdapter<Object> a = (TagFlowAdapter<Object>) adapter;
        // The preselected positions are added to the current selection, so existing choices
        // survive a data change.
        selected.addAll(a.getPreselected());
        for (int i = 0; i < a.getCount(); i++) {
            final int position = i;
            View tag = a.createView(this, i, a.getItem(i));
            tag.setSelected(selected.contains(i));
            // The listener runs after toggle, so it sees the tag's new selected state.
            tag.setOnClickListener(v -> {
                toggle(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
        // Positions at or past the new count are removed. For example, if the count drops to 3,
        // {1, 4} becomes {1}.
        selected.retainAll(positions(a.getCount()));
    }

    private void toggle(View tag, int position) {
        // A tap on a selected tag always unselects it, whatever the maximum.
        if (selected.remove(position)) {
            tag.setSelected(false);
            return;
        }
        // With a maximum of 1, the new tap replaces the single earlier selection.
        if (maxSelectCount == 1 && !selected.isEmpty()) {
            Integer old = selected.iterator().next();
            selected.clear();
            View oldTag = getChildAt(old);
            if (oldTag != null) {
                oldTag.setSelected(false);
            }
        } else if (maxSelectCount >= 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        tag.setSelected(true);
    }

    private static Set<Integer> positions(int count) {
        Set<Integer> all = new LinkedHashSet<>();
        for (int i = 0; i < count; i++) {
            all.add(i);
        }
        return all;
    }
}
