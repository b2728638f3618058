package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding fifteen views plus the binding of an included header layout.
 */
public abstract class SwitchListBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomSummary;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final LinearLayout firstSectionLayout;

    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * A binding rather than a view; the included layout's views are reached through it.
     */
    @NonNull
    public final HeadViewBinding nestedBinding;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout secondSectionLayout;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout switchLayout;

    @NonNull
    public final ConstraintLayout switchListLayout;

    @NonNull
    public final LinearLayout thirdSectionLayout;

    /**
     * Arguments are positional. Lists, switches, sections and texts each share a type, so a swap
     * within one group compiles and shows the wrong view. Parameter order also differs from field
     * order.
     */
    public SwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, TextView titleView, TextView summaryView,
            RecyclerView firstList, HeadViewBinding nestedBinding, TextView footerView,
            ConstraintLayout switchListLayout, LinearLayout firstSectionLayout,
            LinearLayout secondSectionLayout, LinearLayout thirdSectionLayout,
            RecyclerView secondList, SwitchCompat firstSwitch, SwitchCompat secondSwitch,
            LinearLayout switchLayout, TextView bottomTitle, TextView bottomSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.firstList = firstList;
        this.nestedBinding = nestedBinding;
        this.footerView = footerView;
        this.switchListLayout = switchListLayout;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.secondList = secondList;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.switchLayout = switchLayout;
        this.bottomTitle = bottomTitle;
        this.bottomSummary = bottomSummary;
    }
}
