/*
 * Stand-in for the XBanner library's banner view (com.stx.xhb.androidx.XBanner), which is not served here.
 * Own code written from the app's calls: a plain FrameLayout around a ViewPager that inflates one item layout
 * per model and hands each item view to the app's loader. d_2/a, r and v are the names under which some
 * callers use the loader interface, loadImage and setBannerData.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills one item view with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** The same loader under its other name: a = loadBanner. */
    public interface d_2 extends XBannerAdapter {
        void a(XBanner banner, Object model, View view, int position);

        @Override
        default void loadBanner(XBanner banner, Object model, View view, int position) {
            a(banner, model, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private int itemLayout;
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new Pages());
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void r(XBannerAdapter adapter) {
        loadImage(adapter);
    }

    public void r(d_2 loader) {
        loadImage(loader::a);
    }

    /** Shows the models, each in an item inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<?> data) {
        itemLayout = layoutResId;
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        refresh();
    }

    /** Shows the models, each in a plain ImageView. */
    public void setBannerData(List<?> data) {
        setBannerData(0, data);
    }

    public void v(int layoutResId, List<?> data) {
        setBannerData(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /** The number of models shown. */
    public int getRealCount() {
        return models.size();
    }

    public int getBannerCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        pager.setCurrentItem(position, false);
    }

    private void refresh() {
        PagerAdapter pages = pager.getAdapter();
        if (pages != null) {
            pages.notifyDataSetChanged();
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object model = models.get(position);
            View item;
            if (itemLayout != 0) {
                item = LayoutInflater.from(getContext()).inflate(itemLayout, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item = image;
            }
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, item, position);
            }
            item.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
