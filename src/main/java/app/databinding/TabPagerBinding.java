/*
 * Abstract binding base for a screen that holds a TabLayout and a ViewPager, a LinearLayout, a
 * ConstraintLayout, title, subtitle, badge, name, code and count texts, and two icons. The
 * constructor passes the root and observed field count to ViewDataBinding and stores the twelve
 * views as given. A subclass therefore has to cast each view from its bindings array in this
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView badgeText;

    /**
     * Here the ConstraintLayout is a constructor argument, not a field that a subclass assigns
     * itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TabLayout tabLayout;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText,
                                TextView subtitleText,
                                ImageView firstIcon,
                                ImageView secondIcon,
                                TextView badgeText,
                                ConstraintLayout rootLayout,
                                TextView nameText,
                                TextView codeText,
                                LinearLayout tabContainer,
                                ViewPager pager,
                                TextView countText,
                              TabLayout tabLayout
    ) {
        // Every field is final, so it can only be set here. Swapping two arguments of the same
        // type, such as firstIcon and secondIcon, would still compile but store the wrong view in
        // each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.badgeText = badgeText;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.tabContainer = tabContainer;
        this.pager = pager;
        this.countText = countText;
        this.tabLayout = tabLayout;
    }

}
