/*
 * Abstract binding for a screen with two RecyclerViews, two switches and several labelled layouts.
 * A subclass constructor supplies fifteen views plus a HeadViewBinding, and each is stored once in
 * a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwitchListBinding extends ViewDataBinding {
    @NonNull
    public final TextView updateGroupName;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final RecyclerView groupMember;

    @NonNull
    public final LinearLayout plLayout;

    @NonNull
    public final SwitchCompat switchNotify;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final HeadViewBinding include;

    @NonNull
    public final RecyclerView plList;

    @NonNull
    public final LinearLayout notifyLayout;

    @NonNull
    public final SwitchCompat switchNotifyStatus;

    @NonNull
    public final TextView goTask;

    @NonNull
    public final TextView conversationName;

    @NonNull
    public final LinearLayout switchLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final LinearLayout taskLayout;

    /**
     * The parameter order (headerLayout, conversationName, goTask, groupMember, include, ...)
     * differs from the field order. With five TextViews, five LinearLayouts, two RecyclerViews and
     * two SwitchCompats, a swap within one type compiles and only shows up as the wrong view at
     * run time.
     */
    public SwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, TextView conversationName, TextView goTask,
            RecyclerView groupMember, HeadViewBinding include, TextView footerView,
            ConstraintLayout mainLayout, LinearLayout plLayout,
            LinearLayout notifyLayout, LinearLayout taskLayout,
            RecyclerView plList, SwitchCompat switchNotify, SwitchCompat switchNotifyStatus,
            LinearLayout switchLayout, TextView taskName, TextView updateGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.conversationName = conversationName;
        this.goTask = goTask;
        this.groupMember = groupMember;
        this.include = include;
        this.footerView = footerView;
        this.mainLayout = mainLayout;
        this.plLayout = plLayout;
        this.notifyLayout = notifyLayout;
        this.taskLayout = taskLayout;
        this.plList = plList;
        this.switchNotify = switchNotify;
        this.switchNotifyStatus = switchNotifyStatus;
        this.switchLayout = switchLayout;
        this.taskName = taskName;
        this.updateGroupName = updateGroupName;
    }
}
