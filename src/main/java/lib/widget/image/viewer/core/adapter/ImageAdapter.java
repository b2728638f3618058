package lib.widget.image.viewer.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The image viewer's pages: a fixed count; the viewer builds each page in instantiateItem, and a
 * page leaving the pager is taken off it so that its drawee can be reused.
 */
public abstract class ImageAdapter extends PagerAdapter {
    private final int count;

    public ImageAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
