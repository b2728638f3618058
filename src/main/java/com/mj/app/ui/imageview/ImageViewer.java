/*
 * A full-screen image viewer: a FrameLayout wrapping a single ViewPager of zoomable ImageDrawee
 * pages. Callers configure it through chained setters, at least setImageLoader and setImageData,
 * and then call show. show builds a new adapter whose pages come from createDrawee. createDrawee
 * reuses detached drawees from a pool, binds each one to its data index through its tag and the
 * loader, and runs a zoom-in animation once, for the start page only. viewStatus and the locked
 * flag are shared by touch interception, taps, the back key and the animation callbacks; they
 * decide when input is accepted. A vertical drag on an unzoomed page goes to SwipeHelper, and
 * close, hideViewer and reset tear the state down so the next show starts fresh.
 */
package com.mj.app.ui.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.mj.app.ui.imageview.viewpager.ImageViewPager;

import lib.widget.image.viewer.Styleable;
import lib.widget.image.viewer.core.ImageItem;
import lib.widget.image.viewer.core.ImageLoader;
import lib.widget.image.viewer.core.ZoomAnimator;
import lib.widget.image.viewer.core.adapter.ImageAdapter;
import lib.widget.image.viewer.core.listener.AnimStateListener;
import lib.widget.image.viewer.core.listener.ItemClickListener;
import lib.widget.image.viewer.core.listener.ItemLongClickListener;
import lib.widget.image.viewer.core.listener.PageSelectListener;
import lib.widget.image.viewer.core.listener.ViewStateListener;
import lib.widget.image.viewer.core.swipe.SwipeHelper;
import lib.widget.image.viewer.core.view.DefaultProgressView;
import lib.widget.image.viewer.core.view.Indicator;
import lib.widget.image.viewer.core.view.PageIndicator;
import lib.widget.image.viewer.core.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer extends FrameLayout implements ViewPager.OnPageChangeListener {
    public final String tag = getClass().getSimpleName();
    public ImageAdapter adapter;
    public ImageViewPager pager;
    /**
     * Pool of page views. createDrawee reuses any member that currently has no parent, so the pool
     * only grows to the number of pages attached at the same time; reset empties it.
     */
    public ArrayList<ImageDrawee> drawees;
    public ImageLoader imageLoader;
    public SwipeHelper swipeHelper;
    public Indicator indicator;
    public ProgressView progressView;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    public ViewStateListener viewStateListener;
    public PageSelectListener pageSelectListener;
    public AnimStateListener animStateListener;
    public List<ImageItem> mData;
    /**
     * Applied to a drawee only when positive; at the default of 0 each page keeps its own zoom
     * limits.
     */
    public float maxScale, minScale;
    /**
     * Touch anchor: set on ACTION_DOWN during interception, moved to each new point on ACTION_MOVE
     * so swipe deltas are per event, and zeroed on ACTION_UP.
     */
    public float downX, downY;
    public boolean animEnter = true;
    public boolean animExit = true;
    public long duration = 300L;
    public boolean showIndicator = true;
    public boolean swipeEnabled = true;
    /**
     * Defaults to 2 and can be overridden by a layout attribute; it is handed to
     * SwipeHelper.onSwipeStart when a swipe begins.
     */
    public int swipeDirection = 2;
    public boolean indicatorFlag = false;
    /**
     * Keeps the open animation to one run per showing; reset clears it.
     */
    public boolean animated = false;
    /**
     * Set once interception has claimed a vertical drag and cleared on ACTION_UP before the swipe
     * end is handed off, so each gesture starts from false.
     */
    public boolean swipeActive;
    /**
     * True while an open, close or swipe animation runs; it blocks swipe interception, taps, long
     * presses and the back key.
     */
    public boolean locked;
    public int viewStatus = 0;

    public ImageViewer(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 显示
     *
     * @param startPosition 起始位置
     */
    public void show(@IntRange(from = 0) int startPosition) {
        // Opens with no thumbnail size and no animation callback.
        show(startPosition, 0, 0, null);
    }

    /**
     * 显示
     *
     * @param startPosition 起始位置
     * @param thumbnailW    图片宽
     * @param thumbnailH    图片高
     * @param callback      监听
     */
    public void show(@IntRange(from = 0) int startPosition, int thumbnailW, int thumbnailH, final ZoomAnimator.AnimationCallback callback) {
        // Out-of-range start positions are logged and ignored; negative values are excluded only
        // by the annotation, not by a check.
        if (mData == null || startPosition >= mData.size()) {
            Log.e(tag, "SourceList is null or StartPosition greater than or equal to the length of Sourcelist.");
            return;
        }
        // The thumbnail size only fills in a missing size, and only when both given dimensions are
        // nonzero. Example: an item stored as 0x0 and called with 120x80 becomes 120x80 before the
        // open animation reads it; an item already sized 1920x1080 is left unchanged.
        if (thumbnailW != 0 && thumbnailH != 0 && (mData.get(startPosition).getWidth() == 0 || mData.get(startPosition).getHeight() == 0)) {
            mData.get(startPosition).setWidth(thumbnailW);
            mData.get(startPosition).setHeight(thumbnailH);
        }
        // Closing sets status 4, which turns scrolling off, so it is switched back on before the
        // new adapter is attached.
        pager.setScrollable(true);
        // A fresh adapter for each show; every page is built by createDrawee with the same start
        // position and callback captured.
        adapter = new ImageAdapter(mData.size()) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return createDrawee(container, position, startPosition, callback);
            }
        };
        pager.setAdapter(adapter);
        // Called after setAdapter so the requested index exists in the pager.
        pager.setCurrentItem(startPosition);
        setVisibility(VISIBLE);
        // Without an enter animation, the viewer goes straight to browsing status 3 and shows the
        // indicator here; with one, the animation's onEnd does both.
        if (!animEnter) {
            setViewStatus(3);
            updateIndicator(startPosition);
        }
    }

    /**
     * 关闭
     */
    public void close() {
        close(null);
    }

    /**
     * 关闭
     *
     * @param callback 监听
     */
    public void close(final ZoomAnimator.AnimationCallback callback) {
        // The indicator is hidden before either exit path runs.
        if (indicator != null) {
            indicator.hide();
        }
        if (animExit) {
            // The exit animation zooms the current page's image view toward its data item, so the
            // drawee for the current position must be findable by its tag.
            final int startPosition = getCurrentPosition();
            // Status goes to 4 at start and 5 on each frame. At the end it becomes 0, the caller's
            // onEnd runs, and only then is the viewer hidden and reset.
            new ZoomAnimator(getWidth(), getHeight())
                    .setTargetView(getCurrentItem().getImageView())
                    .setBackground(getBackground())
                    .setDuration(duration)
                    .setCloseData(mData.get(startPosition))
                    .setCallback(new ZoomAnimator.AnimationCallback() {
                        public void onStart() {
                            setViewStatus(4);
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        public void onUpdate(float value) {
                            setViewStatus(5);
                            if (callback != null) {
                                callback.onUpdate(value);
                            }
                        }

                        public void onEnd() {
                            setViewStatus(0);
                            if (callback != null) {
                                callback.onEnd();
                            }
                            hideViewer();
                        }
                    }).start();
        } else {
            // With no exit animation the viewer goes idle and is hidden at once.
            setViewStatus(0);
            hideViewer();
        }
    }

    /**
     * 设置加载器
     *
     * @param imageLoader 加载器
     * @return ImageViewer
     */
    public ImageViewer setImageLoader(@NonNull ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 设置数据源
     *
     * @param imageData 数据源
     * @return ImageViewer
     */
    public ImageViewer setImageData(@NonNull List<ImageItem> imageData) {
        // Stores the caller's list itself. show and bindDrawee write widths and heights back into
        // its items; setData copies the list first.
        this.mData = imageData;
        return this;
    }

    /**
     * 获取数据源
     *
     * @return 数据源
     */
    public List<ImageItem> getViewData() {
        return mData;
    }

    /**
     * 设置进入退出动画时长
     *
     * @param duration 动画时长
     * @return ImageViewer
     */
    public ImageViewer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 设置动画进入是否开启
     *
     * @param animateOnEnter 是否开启
     * @return ImageViewer
     */
    public ImageViewer setAnimateOnEnter(boolean animateOnEnter) {
        this.animEnter = animateOnEnter;
        return this;
    }

    /**
     * 设置动画退出是否开启
     *
     * @param animateOnExit 是否开启
     * @return ImageViewer
     */
    public ImageViewer setAnimateOnExit(boolean animateOnExit) {
        this.animExit = animateOnExit;
        return this;
    }

    /**
     * 设置指示器类型
     *
     * @param showNumber 指示器类型
     * @return ImageViewer
     */
    public ImageViewer setIndicatorFlag(boolean showNumber) {
        this.indicatorFlag = showNumber;
        return this;
    }

    /**
     * 当前位置
     *
     * @return 当前位置
     */
    public int getCurrentPosition() {
        // Returns 0 until the pager exists.
        return (pager != null ? pager.getCurrentItem() : 0);
    }

    /**
     * 获取当前构件
     *
     * @return 当前构件
     */
    public ImageDrawee getCurrentItem() {
        // Looks in the pool first for a drawee whose Integer tag, set by bindDrawee, equals the
        // current position, and falls back to searching the pager's children by tag.
        if (drawees != null) {
            for (ImageDrawee drawee : drawees) {
                if ((int) drawee.getTag() == getCurrentPosition()) {
                    return drawee;
                }
            }
        }
        return (ImageDrawee) pager.findViewWithTag(getCurrentPosition());
    }

    /**
     * 获取当前View状态
     *
     * @return View状态
     */
    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * 单击监听
     *
     * @param listener 监听
     * @return ImageViewer
     */
    public ImageViewer setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * 长按监听
     *
     * @param listener 监听
     * @return ImageViewer
     */
    public ImageViewer setItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        return this;
    }

    /**
     * 选中监听
     *
     * @param listener 监听
     * @return ImageViewer
     */
    public ImageViewer setPageSelectListener(PageSelectListener listener) {
        this.pageSelectListener = listener;
        return this;
    }

    /**
     * 是否显示指示器
     *
     * @param isShow 是否显示
     * @return ImageViewer
     */
    public ImageViewer setShowIndicator(boolean isShow) {
        this.showIndicator = isShow;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the data and loader references and empties the pool when the view leaves the
        // window.
        mData = null;
        imageLoader = null;
        reset();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator updates only if it is enabled, has been created by updateIndicator, and
        // data is still present.
        if (showIndicator && indicator != null && mData != null) {
            indicator.update(position, mData.size());
        }
        if (pageSelectListener != null) {
            pageSelectListener.onPageSelected(position, getCurrentItem());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The framework's answer is the default result; it becomes true only when a swipe starts
        // below.
        boolean consumed = super.onInterceptTouchEvent(event);
        if (!locked && swipeEnabled) {
            // ANDing the raw action with its masked form leaves the masked action, so
            // pointer-index bits do not affect the match.
            switch (event.getAction() & event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A swipe can start only with a single finger on a page that is not zoomed in
                    // (scale at most 1), so panning a zoomed image is not taken over.
                    if (event.getPointerCount() == 1 && getCurrentItem().getScale() <= 1) {
                        float moveX = event.getX() - downX;
                        float moveY = event.getY() - downY;
                        // Vertical movement must dominate. Example: a move of 5 px across and 40
                        // px down starts a swipe, while 40 px up with direction 2 is left to the
                        // pager.
                        if (Math.abs(moveX) < Math.abs(moveY)) {
                            // direction 2 only reacts to downward swipes
                            if (swipeDirection == 2 && moveY < 0) {
                                return consumed;
                            }
                            // The first qualifying move starts the swipe. The helper is created
                            // lazily at the view's size and given the direction and background,
                            // state 1 is announced, and returning true routes the rest of the
                            // gesture to onTouchEvent.
                            swipeActive = true;
                            if (swipeHelper == null) {
                                swipeHelper = new SwipeHelper(getWidth(), getHeight());
                            }
                            swipeHelper.onSwipeStart(swipeDirection, getBackground());
                            notifyAnimState(1);
                            consumed = true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swipeEnabled && swipeActive && swipeHelper != null) {
                    // The helper receives the previous point together with the new event; the
                    // anchor is then moved so the next move is measured from this one.
                    swipeHelper.onSwipeMove(downX, downY, event, getCurrentItem().getImageView());
                    notifyAnimState(2);
                }
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (swipeEnabled && swipeActive) {
                    if (swipeHelper != null) {
                        // Cleared before onSwipeEnd so a later gesture cannot reuse this swipe.
                        // The helper is given the current page's image view and data item, and its
                        // callbacks go through handleAnimationState.
                        swipeActive = false;
                        swipeHelper.onSwipeEnd(getCurrentItem().getImageView(), mData.get(getCurrentPosition()), new ZoomAnimator.AnimationCallback() {
                            @Override
                            public void onStart() {
                                handleAnimationState("start");
                            }

                            @Override
                            public void onUpdate(float value) {
                                handleAnimationState("running");
                            }

                            @Override
                            public void onEnd() {
                                handleAnimationState("end");
                            }
                        });
                    }
                }
                downX = 0;
                downY = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the viewer only while browsing (status 3) and unlocked; during animations
        // the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !locked && viewStatus == 3) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置View状态监听
     *
     * @param listener 监听
     * @return ImageViewer
     */
    public ImageViewer setViewStateListener(ViewStateListener listener) {
        this.viewStateListener = listener;
        return this;
    }

    /**
     * Attribute defaults match the field initializers, so a viewer built in code and one inflated
     * with no attributes behave the same. initViews runs in both cases, so the pager always exists
     * after construction.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleable.STYLEABLE);
            if (array != null) {
                animEnter = array.getBoolean(Styleable.ANIMATE_ON_ENTER, true);
                animExit = array.getBoolean(Styleable.ANIMATE_ON_EXIT, true);
                // Read as an int attribute and widened to the long field.
                duration = array.getInteger(Styleable.DURATION, 300);
                showIndicator = array.getBoolean(Styleable.SHOW_INDICATOR, true);
                swipeEnabled = array.getBoolean(Styleable.SWIPE_ENABLED, true);
                swipeDirection = array.getInteger(Styleable.SWIPE_DIRECTION, 2);
                array.recycle();
            }
        }
        initViews();
    }

    public final void initViews() {
        // A black background is set only when none is present; the same background is passed to
        // every zoom and swipe animator.
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        drawees = new ArrayList<>();
        pager = new ImageViewPager(getContext());
        // With an offscreen limit of 1 the pager keeps one page on each side of the current one
        // attached, which bounds how many pooled drawees are in use at once.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stays invisible until show makes it visible.
        setVisibility(INVISIBLE);
        progressView = new DefaultProgressView();
    }

    /**
     * viewType is the page position passed by the adapter. The first pooled drawee with no parent
     * is reused; otherwise a new one is created with the shared progress view and added to the
     * pool.
     */
    public final ImageDrawee createDrawee(ViewGroup container, int viewType, final int startPosition, final ZoomAnimator.AnimationCallback callback) {
        ImageDrawee drawee = null;
        if (drawees.size() > 0) {
            for (ImageDrawee targetDrawee : drawees) {
                if (targetDrawee.getParent() == null) {
                    drawee = targetDrawee;
                    break;
                }
            }
        }
        if (drawee == null) {
            drawee = new ImageDrawee(container.getContext());
            drawee.setProgressUI(progressView);
            drawees.add(drawee);
        }
        container.addView(drawee);
        bindDrawee(viewType, drawee);
        // The open animation runs only when enter animation is enabled, it has not yet run for
        // this showing, and this page is the start page. animated is set first so neighbouring
        // pages built afterwards do not animate.
        if (animEnter && !animated && startPosition == viewType) {
            animated = true;
            new ZoomAnimator(getWidth(), getHeight())
                    .setTargetView(drawee.getImageView())
                    .setOpenData(mData.get(viewType))
                    .setBackground(getBackground())
                    .setDuration(duration)
                    .setCallback(new ZoomAnimator.AnimationCallback() {
                        // Status is 1 at start and 2 on each frame. onEnd shows the indicator and
                        // enters browsing status 3 before calling the caller's onEnd.
                        public void onStart() {
                            setViewStatus(1);
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        public void onUpdate(float value) {
                            setViewStatus(2);
                            if (callback != null) {
                                callback.onUpdate(value);
                            }
                        }

                        public void onEnd() {
                            updateIndicator(startPosition);
                            setViewStatus(3);
                            if (callback != null) {
                                callback.onEnd();
                            }
                        }
                    }).start();
        }
        return drawee;
    }

    public final void bindDrawee(final int position, final ImageDrawee drawee) {
        // The tag holds the position; getCurrentItem and findViewWithTag depend on it.
        drawee.setTag(position);
        // Limits are pushed only when positive; setZoomEnabled(false) sets both to 1, pinning the
        // page at its original size.
        if (maxScale > 0) {
            drawee.setMaxScale(maxScale);
        }
        if (minScale > 0) {
            drawee.setMinScale(minScale);
        }
        // A cache hit just shows the image. A fresh load also records the drawable's intrinsic
        // size into the item when the item lacks one; for example, a 0x0 item loaded as a
        // 1920x1080 drawable becomes 1920x1080 for later zoom animations.
        imageLoader.load(mData.get(position).getSource(), drawee.getImageView(), new ImageLoader.LoadCallback() {
            public void onCacheHit(Object image) {
                drawee.hideProgress();
                drawee.setImage(image);
            }

            public void onLoaded(Object image) {
                drawee.hideProgress();
                drawee.setImage(image);
                if (mData.get(position).getWidth() == 0 || mData.get(position).getHeight() == 0) {
                    Drawable drawable = drawee.getImageView().getDrawable();
                    if (drawable != null) {
                        mData.get(position).setWidth(drawable.getIntrinsicWidth());
                        mData.get(position).setHeight(drawable.getIntrinsicHeight());
                    }
                }
            }
        });
        drawee.getImageView().setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (locked) {
                    return;
                }
                if (!locked && itemClickListener != null) {
                    // A listener returning true keeps the viewer open. Otherwise a tap closes it;
                    // taps while locked are ignored.
                    if (itemClickListener.onItemClick(position, drawee.getImageView())) {
                        return;
                    }
                }
                close();
            }
        });
        drawee.getImageView().setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                // The long press is consumed only when the listener says so; it is not consumed
                // when locked or when no listener is set.
                if (!locked && itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(position, drawee.getImageView());
                }
                return false;
            }
        });
    }

    /**
     * Maps SwipeHelper callback names to animation states: direction 2 gives 3/4/5 and directions
     * 3 or 4 give 6/7/8, with any name other than start or running counted as end. A start
     * disables paging and locks; an end re-enables and unlocks. Only the 3/4 branch hides the
     * viewer on end, so a direction-2 swipe leaves it open. Other directions do nothing.
     */
    public final void handleAnimationState(final String state) {
        if (swipeHelper.getSwipeDirection() == 2) {
            int animState;
            switch (state) {
                case "start":
                    animState = 3;
                    break;
                case "running":
                    animState = 4;
                    break;
                default:
                    animState = 5;
                    break;
            }
            if (animState == 3) {
                pager.setScrollable(false);
                locked = true;
            } else if (animState == 5) {
                pager.setScrollable(true);
                locked = false;
            }
            notifyAnimState(animState);
        } else if (swipeHelper.getSwipeDirection() == 3 ||
                swipeHelper.getSwipeDirection() == 4) {
            int animState;
            switch (state) {
                case "start":
                    animState = 6;
                    break;
                case "running":
                    animState = 7;
                    break;
                default:
                    animState = 8;
                    break;
            }
            if (animState == 6) {
                pager.setScrollable(false);
                locked = true;
            } else if (animState == 8) {
                pager.setScrollable(true);
                locked = false;
            }
            notifyAnimState(animState);
            if (state.equals("end")) {
                setViewStatus(0);
                hideViewer();
            }
        }
    }

    /**
     * The indicator is created lazily with the indicatorFlag value at the first call, so changing
     * the flag later does not affect an existing indicator. It is shown only for more than one
     * item; with a single image it is hidden.
     */
    public final void updateIndicator(int position) {
        if (indicator == null) {
            indicator = new PageIndicator(indicatorFlag);
        }
        if (showIndicator) {
            if (mData.size() > 1) {
                indicator.show(this, position, mData.size());
            } else {
                indicator.hide();
            }
        } else {
            indicator.hide();
        }
    }

    /**
     * Hides the viewer and releases per-show state; the data list and loader are kept, so show can
     * be called again.
     */
    public final void hideViewer() {
        setVisibility(GONE);
        reset();
    }

    /**
     * Empties the pool, releases and drops the swipe helper, drops the adapter, and clears locked
     * and animated so the next show animates again.
     */
    public final void reset() {
        if (drawees.size() > 0) {
            drawees.clear();
        }
        if (swipeHelper != null) {
            swipeHelper.release();
            swipeHelper = null;
        }
        adapter = null;
        locked = false;
        animated = false;
    }

    /**
     * Only status 0 re-enables paging and only 4 disables it; statuses 2 and 5 just record the
     * value. The listener hears every call, even a repeat of the same status.
     */
    public final void setViewStatus(int status) {
        viewStatus = status;
        // 0: 空闲, 1/2: 打开动画, 3: 浏览, 4/5: 关闭动画
        switch (status) {
            case 0:
                pager.setScrollable(true);
                locked = false;
                break;
            case 1:
                locked = true;
                break;
            case 3:
                locked = false;
                break;
            case 4:
                pager.setScrollable(false);
                locked = true;
                break;
            default:
                break;
        }
        if (viewStateListener != null) {
            viewStateListener.onViewStateChanged(viewStatus);
        }
    }

    /**
     * 动画状态通知
     *
     * @param state 动画状态
     */
    public final void notifyAnimState(int state) {
        // States 3 and 6 lock input and states 5 and 8 unlock it; any other state only reaches the
        // listener.
        switch (state) {
            case 5:
            case 8:
                locked = false;
                break;
            case 3:
            case 6:
                locked = true;
                break;
            default:
                break;
        }
        if (animStateListener != null) {
            animStateListener.onAnimStateChanged(state);
        }
    }

    // The same settings under the names the app's viewer screens call (ZoomMediaActivity and the
    // camera module's ZoomImageActivity).

    /** Whether a double tap zooms a page (ImageDrawee reads it). */
    public boolean doubleClickEnabled = true;
    /** Whether state changes are logged. */
    public boolean logEnabled = false;
    /** Kept for callers; the pager stops at the first and the last page. */
    public boolean loopEnabled = false;

    public ImageViewer setEnterAnimEnabled(boolean enabled) {
        return setAnimateOnEnter(enabled);
    }

    public ImageViewer setExitAnimEnabled(boolean enabled) {
        return setAnimateOnExit(enabled);
    }

    public ImageViewer setAnimDuration(long duration) {
        return setDuration(duration);
    }

    public ImageViewer setIndicatorEnabled(boolean enabled) {
        return setShowIndicator(enabled);
    }

    /**
     * Copies the element references into a new list, so later changes to the caller's list do not
     * reach the viewer; the items themselves are shared.
     */
    public ImageViewer setData(List<? extends ImageItem> data) {
        return setImageData(new ArrayList<ImageItem>(data));
    }

    public ImageViewer setDoubleClickEnabled(boolean enabled) {
        doubleClickEnabled = enabled;
        return this;
    }

    public ImageViewer setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public ImageViewer setLoopEnabled(boolean enabled) {
        loopEnabled = enabled;
        return this;
    }

    /** Swipe-to-close on or off. */
    public ImageViewer setDragEnabled(boolean enabled) {
        swipeEnabled = enabled;
        return this;
    }

    /** Zoom off pins every page to scale 1; on leaves each page its own limits. */
    public ImageViewer setZoomEnabled(boolean enabled) {
        // The new limits apply only to pages bound after this call.
        maxScale = enabled ? 0 : 1;
        minScale = enabled ? 0 : 1;
        return this;
    }

    public ImageViewer setOnItemChangedListener(final lib.widget.image.viewer.core.listener.OnItemChangedListener listener) {
        // Adapts the callback into a PageSelectListener that passes the position and drawee
        // through unchanged; the listener must be non-null, since it is called directly.
        return setPageSelectListener((position, drawee) -> listener.onItemChanged(position, drawee));
    }

    public ImageViewer setOnPageChangeListener(PageSelectListener listener) {
        return setPageSelectListener(listener);
    }

    public ImageViewer setOnStatusChangedListener(final ViewStateListener listener) {
        // logEnabled is checked on each state change, not when the listener is set, so logging can
        // be toggled afterwards.
        return setViewStateListener(state -> {
            if (logEnabled) {
                Log.d(tag, "view state " + state);
            }
            listener.onViewStateChanged(state);
        });
    }

    public ImageViewer setOnStateChangeListener(ViewStateListener listener) {
        return setOnStatusChangedListener(listener);
    }

    public ImageViewer setOnItemClickListener(ItemClickListener listener) {
        return setItemClickListener(listener);
    }

    public ImageViewer setOnItemLongClickListener(ItemLongClickListener listener) {
        return setItemLongClickListener(listener);
    }
}
