package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds fifteen views. Here rootLayout is a constructor parameter rather than a field the subclass
 * sets itself.
 */
public abstract class EmojiGridBinding extends ViewDataBinding {

    /**
     * Views must arrive in this order. Six TextViews, two ConstraintLayouts and two RecyclerViews
     * share types, so a swap among them compiles and binds the wrong view.
     */
    public EmojiGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout topLayout
        , androidx.recyclerview.widget.RecyclerView tagList
        , app.databinding.HeadViewBinding headView
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.GridView emojiGrid
        , androidx.emoji.widget.EmojiEditText messageInput
        , androidx.recyclerview.widget.RecyclerView memberList
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView hintText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView sendText
        , android.widget.TextView cancelText
        , android.widget.TextView moreText
        ) {
        // The parent keeps only the component, root and local field count. The fields are assigned
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.tagList = tagList;
        // headView is a binding object, not a view. It is stored like the others, and no
        // containment is set up in this class.
        this.headView = headView;
        this.bottomLayout = bottomLayout;
        this.emojiGrid = emojiGrid;
        this.messageInput = messageInput;
        this.memberList = memberList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.refreshLayout = refreshLayout;
        this.sendText = sendText;
        this.cancelText = cancelText;
        this.moreText = moreText;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagList;
    @NonNull
    public final app.databinding.HeadViewBinding headView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.GridView emojiGrid;
    @NonNull
    public final androidx.emoji.widget.EmojiEditText messageInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView memberList;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView sendText;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView moreText;

}
