/*
 * Frame layout that stacks a ViewPager of image pages over a row of indicator dots and can advance
 * the pages from a background thread. setViewPagerViews builds one ImageView per URL, installs a
 * fresh CarouselPagerAdapter and CarouselPageListener, and starts scrolling; images load lazily as
 * pages are selected. The helper listeners and the handler read and write this view's
 * package-private fields (views, urls, currentIndex, autoScroll, loadedFlags) directly. The scroll
 * thread only posts page numbers to pageHandler, which changes the page on its own thread. The
 * thread starts on attach or when new views are set, and stops on detach.
 */
package com.ixlelor.artgoer.goods.tools;

import com.ixlelor.artgoer.common.DisplayUtil;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   轮播控件
 */
public class CarouselView extends FrameLayout implements Runnable {
    /**
     * Always child 0 of this layout; onLayout relies on that index.
     */
    ViewPager viewPager;
    private LinearLayout dotsLayout;
    private Context context;
    private List<ImageView> dots;
    private Drawable selectedDot, unselectedDot;
    private float dotsHeight;
    private int viewPagerHeight;// 高度
    /**
     * When false, startScroll never starts the auto-scroll thread.
     */
    private boolean loop;

    /**
     * Volatile because the scroll thread reads its size; setViewPagerViews replaces the whole list
     * rather than editing it.
     */
    volatile List<View> views;
    List<String> urls;
    View leftSeeMoreView;
    Handler pageEndHandler;
    OnItemImageClickListener itemClickListener;

    /**
     * One entry per URL, true once that page's image has been passed to the loader.
     */
    List<Boolean> loadedFlags = new ArrayList<Boolean>();
    volatile int currentIndex = 0;
    volatile boolean autoScroll = true;
    /**
     * The running scroll thread, or null; run exits once this no longer refers to it.
     */
    private volatile Thread scrollThread;
    private CarouselPageListener pageListener;

    private int dotsMargin =0;

    /**
     * Built with the default Handler constructor, so it binds to the looper of the thread that
     * constructs this view and runs page changes there, not on the scroll thread.
     */
    Handler pageHandler = new CarouselHandler(this);

    public CarouselView(Context context,
                        AttributeSet attrs,
                        int viewPagerHeight,
                        boolean loop) {
        super(context, attrs);
        this.context = context;
        this.viewPagerHeight = viewPagerHeight;
        this.loop = loop;

        dotsHeight = DisplayUtil.dp2px(context, 20);
        selectedDot = getResources().getDrawable(R.drawable.selected_point);
        unselectedDot = getResources().getDrawable(R.drawable.selectedun_point);

        initViews();
    }

    private void initViews() {
        viewPager = new ViewPager(getContext());
        views = new ArrayList<View>();


        // Starts with an empty list so the pager has an adapter before any URLs arrive.
        viewPager.setAdapter(new CarouselPagerAdapter(this, views));
        dotsLayout = new LinearLayout(getContext());
        LayoutParams lpVP = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                viewPagerHeight);
        LayoutParams lpDotsLayout = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        // Add order matters: the pager becomes child 0 and the dots child 1, which onLayout reads
        // by index.
        addView(viewPager, lpVP);
        dotsLayout.setGravity(Gravity.CENTER);
        addView(dotsLayout, lpDotsLayout);
        createDots(0);

        viewPager.addOnPageChangeListener(new CarouselDotListener(this));
    }

    // 创建轮播图上的点
    private void createDots(int size) {
        dotsLayout.removeAllViews(); // 初始化
        // Fewer than two pages get no dots; callers guard selectDot with views.size() > 1 to
        // match.
        if (size < 2)
            return;
        dots = new ArrayList<ImageView>();
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Dot 0 starts selected, matching the pager's first page.
            if (i == 0) {
                dot.setImageDrawable(selectedDot);
            } else {
                dot.setImageDrawable(unselectedDot);
            }
            dot.setLayoutParams(lp);
            dots.add(dot);
            // Padding is in raw pixels, not dp.
            dot.setPadding(8, 0, 8, 0);
            dotsLayout.addView(dot);
        }
    }

    /**
     * index must be below the dot count, and dots exist only after createDots has run with two or
     * more pages.
     */
    public void selectDot(int index) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            dot.setImageDrawable(unselectedDot);
        }
        ImageView dot = dots.get(index);
        dot.setImageDrawable(selectedDot);
    }
    /** 代码实现轮播图布局完毕 */

    /** 外部调用接口 */
    public List<View> getImageViews() {
        return views;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The pager fills the whole view and the dot strip sits at the bottom, raised by
        // dotsMargin; e.g. height 400, strip 60 and margin 10 give a strip top of 330.
        View _viewPager = getChildAt(0);
        _viewPager.layout(0, 0, getWidth(), getHeight());
        View _dotsLayout = getChildAt(1);
        _dotsLayout.measure(right - left, (int) dotsHeight);
        _dotsLayout.layout(0, getHeight() - (int) dotsHeight - dotsMargin, getWidth(), getHeight());
    }

    /* 开线程自动轮播 */
    @Override
    public void run() {
        // Runs until stopScroll clears scrollThread. It sleeps only while autoScroll is true.
        while (scrollThread == Thread.currentThread()) {
            if (autoScroll) {
                // Sends the current index before advancing, then wraps: with 3 views and
                // currentIndex 2, it shows page 2 and sets currentIndex to 0.
                pageHandler.sendEmptyMessage(currentIndex);
                currentIndex = ++currentIndex % views.size();
                try {
                    // Five seconds between pages; stopScroll's interrupt ends the wait and the
                    // thread.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void startScroll() {
        // Needs looping on, no running thread and at least one view, so a second call while
        // running does nothing; the non-empty check also keeps run's modulo off zero.
        if (loop && scrollThread == null && views.size() > 0) {
            scrollThread = new Thread(this);
            scrollThread.start();
        }
    }

    private void stopScroll() {
        Thread t = scrollThread;
        // Cleared before interrupting so the loop condition fails even when the thread is not
        // sleeping.
        scrollThread = null;
        if (t != null)
            t.interrupt();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts scrolling after a detach stopped it; does nothing until views exist.
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    public void setClickListerns(List<View.OnClickListener> clickListeners) {
        // Pairs listeners with views by index, up to the shorter list.
        for (int i = 0; i < views.size() && i < clickListeners.size(); i++) {
            View view = views.get(i);
            view.setOnClickListener(clickListeners.get(i));
        }
    }

    public void setDotsMargin(int margin) {
        this.dotsMargin = margin;
    }

    /**
     * This handler gets message 1 when the user swipes onto the see-more page.
     */
    public void setHandler(Handler handler) {
        this.pageEndHandler = handler;
    }

    // 设置高度
    public void setHeight(int CarouselHeight) {
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = CarouselHeight;
        viewPager.setLayoutParams(layoutParams);
    }

    public void setLeftSeeMore(View view) {
        this.leftSeeMoreView = view;
        // Makes the adapter re-read getCount, which adds one page for this view.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemImageListener(
            OnItemImageClickListener onItemImageClickListener) {
        this.itemClickListener = onItemImageClickListener;
        // Covers only the views present now, so call it after setViewPagerViews; each listener
        // reads urls at click time.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            view.setOnClickListener(new CarouselItemClickListener(this, i));
        }
    }

    // 设置轮播图视图
    public void setViewPagerViews(List<String> imageUrls) {
        // Null or empty input is ignored, and the current pages stay.
        if (imageUrls == null || imageUrls.size() == 0)
            return;

        urls = imageUrls;
        List<View> views = new ArrayList<View>();
        loadedFlags.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            loadedFlags.add(false);
            ImageView imageView = new ImageView(getContext());
            LayoutParams lpImgView = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lpImgView);
            // Only the first image loads here; CarouselPageListener loads each of the others on
            // its first selection.
            if (i == 0) {
                loadedFlags.set(0, true);
                ImageLoader.getInstance().displayImage(imageUrls.get(i),
                        imageView,
                        ArtGoerApplication.getRgbDisplayOptions(),
                        null);
            }
            views.add(imageView);
        }
        this.views = views;
        if (imageUrls.size() > 0)
            createDots(views.size());

        // A new adapter is needed because the old one holds the previous list.
        viewPager.setAdapter(new CarouselPagerAdapter(this, views));

        // Each call replaces the page listener added by the previous call.
        if (pageListener != null)
            viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new CarouselPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        // Pauses auto-scroll while the user drags the pager.
        viewPager.setOnTouchListener(new CarouselTouchListener(this));
        startScroll();
    }
}
