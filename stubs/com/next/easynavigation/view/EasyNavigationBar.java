/*
 * Stand-in for EasyNavigationBar (com.next.easynavigation.view.EasyNavigationBar), which is not served here.
 * Own code written from the app's calls, under the short names the app calls its setters by: a vertical
 * LinearLayout holding the page area and, below it, a row of tabs (icon and title) with a divider line and a
 * count badge per tab. u() builds it; a tap asks the k_2 listener, then selects the tab.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** Tab taps: b before a tab is selected (true keeps the selection), a when the selected tab is tapped again. */
    public interface k_2 {
        boolean b(View view, int position);

        boolean a(View view, int position);
    }

    /** Modes of L: icons only, titles only, or both. */
    public static final int MODE_ICON = 0, MODE_TEXT = 1, MODE_ICON_TEXT = 2;

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectIcons = new int[0];
    private int mode = MODE_ICON_TEXT;
    private View pages;
    private int lineHeightDp = 1;
    private boolean showLine;
    private int lineColor = Color.LTGRAY;
    private int barHeightDp = 50;
    private int selectIconPercent = 100;
    private int iconSizeDp = 22;
    private int textSizeSp = 12;
    private int textTopDp = 2;
    private int barColor = Color.WHITE;
    private int badgeColor = Color.RED;
    private k_2 listener;
    private int selected = -1;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Tab titles. */
    public EasyNavigationBar c0(String[] titles) {
        this.titles = titles;
        return this;
    }

    /** Icons of the tabs not selected. */
    public EasyNavigationBar M(int[] icons) {
        normalIcons = icons;
        return this;
    }

    /** Icons of the selected tab. */
    public EasyNavigationBar R(int[] icons) {
        selectIcons = icons;
        return this;
    }

    /** What a tab shows: MODE_ICON, MODE_TEXT or MODE_ICON_TEXT. */
    public EasyNavigationBar L(int mode) {
        this.mode = mode;
        return this;
    }

    /** The page area shown above the tabs. */
    public EasyNavigationBar s(View pages) {
        this.pages = pages;
        return this;
    }

    /** Height of the divider line above the tabs, in dp. */
    public EasyNavigationBar C(int dp) {
        lineHeightDp = dp;
        return this;
    }

    /** Whether the divider line shows. */
    public EasyNavigationBar z(boolean show) {
        showLine = show;
        return this;
    }

    /** Height of the tab row, in dp. */
    public EasyNavigationBar A(int dp) {
        barHeightDp = dp;
        return this;
    }

    /** Size of the selected tab's icon, in percent of the others'. */
    public EasyNavigationBar B(int percent) {
        selectIconPercent = percent;
        return this;
    }

    /** Icon size, in dp. */
    public EasyNavigationBar F(int dp) {
        iconSizeDp = dp;
        return this;
    }

    /** Title size, in sp. */
    public EasyNavigationBar a0(int sp) {
        textSizeSp = sp;
        return this;
    }

    /** Space between icon and title, in dp. */
    public EasyNavigationBar b0(int dp) {
        textTopDp = dp;
        return this;
    }

    /** Colour resource of the divider line. */
    public EasyNavigationBar N(int colorRes) {
        lineColor = ContextCompat.getColor(getContext(), colorRes);
        return this;
    }

    /** Background colour of the tab row. */
    public EasyNavigationBar V(int color) {
        barColor = color;
        return this;
    }

    /** Colour of the count badges. */
    public EasyNavigationBar W(int color) {
        badgeColor = color;
        for (TextView badge : badges) {
            badge.setBackground(badgeShape());
        }
        return this;
    }

    public EasyNavigationBar Y(k_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the bar from the options set so far and selects the first tab. */
    public EasyNavigationBar u() {
        removeAllViews();
        icons.clear();
        texts.clear();
        badges.clear();
        FrameLayout content = new FrameLayout(getContext());
        if (pages != null) {
            if (pages.getParent() instanceof ViewGroup) {
                ((ViewGroup) pages.getParent()).removeView(pages);
            }
            content.addView(pages, new FrameLayout.LayoutParams(-1, -1));
        }
        addView(content, new LayoutParams(-1, 0, 1f));
        if (showLine) {
            View line = new View(getContext());
            line.setBackgroundColor(lineColor);
            addView(line, new LayoutParams(-1, dp(lineHeightDp)));
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setBackgroundColor(barColor);
        addView(row, new LayoutParams(-1, dp(barHeightDp)));
        for (int i = 0; i < titles.length; i++) {
            row.addView(tab(i), new LayoutParams(0, -1, 1f));
        }
        selected = -1;
        if (titles.length > 0) {
            select(0);
        }
        return this;
    }

    /** Shows count on the badge of tab position; 0 or less hides it. */
    public void X(int position, int count) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private View tab(int position) {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(VERTICAL);
        box.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setVisibility(mode == MODE_TEXT ? GONE : VISIBLE);
        box.addView(icon, new LayoutParams(dp(iconSizeDp), dp(iconSizeDp)));
        TextView text = new TextView(getContext());
        text.setText(titles[position]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        text.setVisibility(mode == MODE_ICON ? GONE : VISIBLE);
        LayoutParams textParams = new LayoutParams(-2, -2);
        textParams.topMargin = mode == MODE_ICON_TEXT ? dp(textTopDp) : 0;
        box.addView(text, textParams);
        tab.addView(box, new FrameLayout.LayoutParams(-1, -1));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setBackground(badgeShape());
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(iconSizeDp);
        badgeParams.topMargin = dp(2);
        tab.addView(badge, badgeParams);
        icons.add(icon);
        texts.add(text);
        badges.add(badge);
        tab.setOnClickListener(v -> {
            if (position == selected) {
                if (listener != null) {
                    listener.a(v, position);
                }
            } else if (listener == null || !listener.b(v, position)) {
                select(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean on = i == position;
            int[] set = on ? selectIcons : normalIcons;
            ImageView icon = icons.get(i);
            if (i < set.length) {
                icon.setImageResource(set[i]);
            }
            int size = on ? dp(iconSizeDp) * selectIconPercent / 100 : dp(iconSizeDp);
            icon.getLayoutParams().width = size;
            icon.getLayoutParams().height = size;
            icon.requestLayout();
            texts.get(i).setTextColor(on ? Color.BLACK : Color.GRAY);
        }
    }

    private GradientDrawable badgeShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(badgeColor);
        shape.setCornerRadius(dp(8));
        return shape;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
