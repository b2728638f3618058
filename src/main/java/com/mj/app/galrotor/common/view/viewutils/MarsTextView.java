/*
 * A text view that reports each text context-menu action id, such as copy or paste chosen from the
 * selection menu, to an optional listener before the superclass carries it out. The listener only
 * observes; the return value still comes from super.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarsTextView extends AppCompatTextView {
    public OnContextMenuItemListener contextMenuItemAction;




    @Override
    public boolean onTextContextMenuItem(int id) {
        // With no listener set, the action simply runs as usual.
        if(contextMenuItemAction != null){
            contextMenuItemAction.onContextMenuItem(id);
        }

        return super.onTextContextMenuItem(id);
    }

    public OnContextMenuItemListener getOnTextContextMenuItemAction() {
        return contextMenuItemAction;
    }

    public void setOnTextContextMenuItemAction(OnContextMenuItemListener contextMenuItemAction) {
        this.contextMenuItemAction = contextMenuItemAction;
    }

    /**
     * Receives the same id passed to onTextContextMenuItem, for example android.R.id.copy.
     */
    public interface OnContextMenuItemListener{
        void onContextMenuItem(int id);
    }

    public MarsTextView(Context context) {
        super(context);
    }

    public MarsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
