/*
 * Stand-in for the indi.liyi ImageViewer library (indi.liyi.viewer.ImageViewer), which is not served here. Own
 * code written from the app's calls, under the short names the app uses: a FrameLayout with a ViewPager of
 * images filled by the app's loader (g.a.a.b), an "n/total" index, double-tap zoom, fade in and out, and
 * listeners for the selected page, the state and item taps. Back or a tap closes it.
 */
package indi.liyi.viewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import g.a.a.a_2;
import g.a.a.b;
import g.a.a.h.c;
import g.a.a.h.d;

/**
 * Opening with F and closing with j or Back report STATE_ values to the state listener, with an
 * optional alpha fade of the set duration between them. Every data change rebuilds all pages,
 * because the adapter answers POSITION_NONE. A single tap on a page closes the viewer unless the
 * click listener returns true.
 */
public class ImageViewer extends FrameLayout {

    /** States reported to the state listener. */
    public static final int STATE_OPENING = 1, STATE_OPEN = 2, STATE_CLOSING = 4, STATE_CLOSED = 5;

    private final ViewPager pager;
    private final TextView index;
    private final List<a_2> items = new ArrayList<>();
    private b loader;
    private boolean showIndex;
    private boolean enterAnim;
    private boolean exitAnim;
    private long duration;
    private boolean zoomable;
    private c pageListener;
    private g.a.a.h.a_2 stateListener;
    private d clickListener;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setVisibility(GONE);
        addView(index, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
                if (pageListener != null) {
                    pageListener.a(position, items.get(position));
                }
            }
        });
    }

    /** Whether the "n/total" index shows. */
    public ImageViewer v(boolean show) {
        showIndex = show;
        updateIndex();
        return this;
    }

    /** The images to show. */
    public ImageViewer E(List<? extends a_2> data) {
        items.clear();
        items.addAll(data);
        PagerAdapter pages = pager.getAdapter();
        if (pages != null) {
            pages.notifyDataSetChanged();
        }
        updateIndex();
        return this;
    }

    /** The loader that puts each image into its view. */
    public ImageViewer p(b loader) {
        this.loader = loader;
        return this;
    }

    /** Whether opening fades in. */
    public ImageViewer w(boolean animate) {
        enterAnim = animate;
        return this;
    }

    /** Whether closing fades out. */
    public ImageViewer x(boolean animate) {
        exitAnim = animate;
        return this;
    }

    /** Duration of the fades, in ms. */
    public ImageViewer m(long millis) {
        duration = millis;
        return this;
    }

    /** Whether a double tap zooms an image in and out. */
    public ImageViewer C(boolean zoom) {
        zoomable = zoom;
        return this;
    }

    public ImageViewer A(c listener) {
        pageListener = listener;
        return this;
    }

    public ImageViewer z(g.a.a.h.a_2 listener) {
        stateListener = listener;
        return this;
    }

    public ImageViewer B(d listener) {
        clickListener = listener;
        return this;
    }

    /** Opens the viewer on the image at position. */
    public ImageViewer F(int position) {
        if (position >= 0 && position < items.size()) {
            pager.setCurrentItem(position, false);
        }
        updateIndex();
        setVisibility(VISIBLE);
        state(STATE_OPENING);
        if (enterAnim) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(duration).withEndAction(() -> state(STATE_OPEN));
        } else {
            state(STATE_OPEN);
        }
        return this;
    }

    /** Closes the viewer. */
    public void j() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        state(STATE_CLOSING);
        if (exitAnim) {
            animate().alpha(0f).setDuration(duration).withEndAction(this::closed);
        } else {
            closed();
        }
    }

    private void closed() {
        setVisibility(GONE);
        setAlpha(1f);
        state(STATE_CLOSED);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            j();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void state(int state) {
        if (stateListener != null) {
            stateListener.a(state);
        }
    }

    private void updateIndex() {
        index.setVisibility(showIndex && !items.isEmpty() ? VISIBLE : GONE);
        index.setText((pager.getCurrentItem() + 1) + "/" + items.size());
    }

    private ImageView page(int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (loader != null) {
            // This stub passes null as the load callback and never listens for success or failure,
            // where the library hands the loader a callback to report the outcome of each load.
            loader.a(items.get(position).b(), image, null);
        }
        GestureDetector taps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener == null || !clickListener.a(position, image)) {
                    j();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable) {
                    return false;
                }
                float scale = image.getScaleX() > 1f ? 1f : 2f;
                image.setPivotX(e.getX());
                image.setPivotY(e.getY());
                image.setScaleX(scale);
                image.setScaleY(scale);
                return true;
            }
        });
        image.setOnTouchListener((v, event) -> taps.onTouchEvent(event));
        return image;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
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
            ImageView image = page(position);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
