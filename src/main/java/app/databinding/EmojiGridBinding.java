/*
 * Base for a layout binding that exposes its views as public final fields: a message RecyclerView,
 * an emoji RecyclerView, an EmojiEditText, a GridView, a SwipeRefreshLayout, six TextViews and an
 * included header binding. A concrete subclass maps the layout and then passes each object
 * positionally into the single constructor. That constructor forwards the binding component, root
 * and observable field count to ViewDataBinding and stores the rest. Nothing here changes after
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds fifteen views. Here mainLayout (the root) is a constructor parameter rather than a field the subclass
 * sets itself.
 */
public abstract class EmojiGridBinding extends ViewDataBinding {

    /**
     * Parameters are positional, and several share a type: six TextViews, two ConstraintLayouts
     * and two RecyclerViews. A subclass that passes two of them in the wrong order still compiles,
     * but the fields then point to the wrong views.
     */
    public EmojiGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottom
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView emojiLayout
        , app.databinding.HeadViewBinding include
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , android.widget.GridView menu
        , androidx.emoji.widget.EmojiEditText msg
        , androidx.recyclerview.widget.RecyclerView msgList
        , android.widget.TextView send
        , android.widget.TextView showEmoji
        , android.widget.TextView showMenu
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , android.widget.TextView systemNotify
        , android.widget.TextView voice
        , android.widget.TextView voiceInput
        ) {
        // The base class call must come first. _localFieldCount is the number of observable fields
        // the subclass watches, passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.contentLayout = contentLayout;
        this.emojiLayout = emojiLayout;
        // include is a binding object, not a view. It is stored like the others, and no
        // containment is set up in this class.
        this.include = include;
        this.mainLayout = mainLayout;
        this.menu = menu;
        this.msg = msg;
        this.msgList = msgList;
        this.send = send;
        this.showEmoji = showEmoji;
        this.showMenu = showMenu;
        this.swipe = swipe;
        this.systemNotify = systemNotify;
        this.voice = voice;
        this.voiceInput = voiceInput;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottom;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView emojiLayout;
    @NonNull
    public final app.databinding.HeadViewBinding include;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final android.widget.GridView menu;
    @NonNull
    public final androidx.emoji.widget.EmojiEditText msg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msgList;
    @NonNull
    public final android.widget.TextView send;
    @NonNull
    public final android.widget.TextView showEmoji;
    @NonNull
    public final android.widget.TextView showMenu;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView systemNotify;
    @NonNull
    public final android.widget.TextView voice;
    @NonNull
    public final android.widget.TextView voiceInput;

}
