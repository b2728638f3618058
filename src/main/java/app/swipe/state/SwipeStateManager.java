/*
 * Keeps a swipe state for each string key across recycled SwipeRevealLayout rows, and puts each
 * row back to closed or open when it is bound to a key. bind moves a layout to its new key and
 * applies the saved state and drag lock. A listener records each later drag state under that key.
 * When restoring is set, each drag state change calls closeOthers. It closes every other row once
 * more than one row counts as open (state 2 or 3).
 */
package app.swipe.state;

import com.mj.app.galrotor.common.view.viewutils.swipereveallayout.SwipeRevealLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwipeStateManager {

    /**
     * Last drag state per key. It survives views being reused, so the state belongs to the item,
     * not to the view.
     */
    public Map<String, Integer> states =
            Collections.synchronizedMap(new HashMap<String, Integer>());

    /**
     * Key to the layout currently showing it. A layout appears under one key at most, because bind
     * removes it before adding it again.
     */
    public Map<String, SwipeRevealLayout> layouts =
            Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());

    /**
     * Keys whose rows must not be dragged, checked each time a row is bound.
     */
    public Set<String> lockedKeys =
            Collections.synchronizedSet(new HashSet<String>());

    /**
     * When true, each drag state change closes the other open rows.
     */
    public volatile boolean restoring = false;

    public final Object mutex = new Object();


    public void bind(final SwipeRevealLayout layout, final String key) {
        // Lays out the reused row first if it still needs it, before its state is changed.
        if (layout.needsLayout()) {
            layout.requestLayout();
        }
        // A recycled layout may still be stored under its previous key, so that mapping is
        // dropped.
        layouts.values().remove(layout);
        layouts.put(key, layout);
        // Refreshes the layout's state before the new listener is attached.
        layout.refreshState();
        layout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override public void onDragStateChanged(int state) {
                // The listener keeps the key it was made with; rebinding the layout replaces the
                // listener with one for the new key.
                states.put(key, state);
                if (restoring) {
                    closeOthers(key, layout);
                }
            }
        });
        if (!states.containsKey(key)) {
            states.put(key, 0);
            // An unseen key is saved as 0 and shown closed without animation.
            layout.close(false);
        } else {
            int state = states.get(key);
            // saved states 0, 1 and 4 restore closed, any other restores open
            switch (state) {
                case 0:
                case 1:
                case 4:
                    layout.close(false);
                    break;
                default:
                    layout.open(false);
            }
        }
        // Runs on every bind, so a reused row drops the previous key's lock.
        layout.setLockDrag(lockedKeys.contains(key));
    }


    public final void closeOthers(String key, SwipeRevealLayout except) {
        synchronized (mutex) {
            // Acts only when two or more rows count as open; a single open row is left alone.
            if (countOpen() > 1) {
                for (Map.Entry<String, Integer> item : states.entrySet()) {
                    if (!item.getKey().equals(key)) {
                        // The calling key's own state is not changed; every other key is reset to
                        // 0.
                        item.setValue(0);
                    }
                }
                for (SwipeRevealLayout layout : layouts.values()) {
                    if (layout != except) {
                        // Other rows close with animation; the excepted layout is left as it is.
                        layout.close(true);
                    }
                }
            }
        }
    }


    public final int countOpen() {
        int count = 0;
        // Only states 2 and 3 are counted here. Other states that bind restores as open are not
        // counted.
        for (int it : states.values()) {
            if (it == 2 || it == 3) {
                count++;
            }
        }
        return count;
    }
}
