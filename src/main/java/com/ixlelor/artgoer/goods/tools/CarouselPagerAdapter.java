/*
 * Adapter that serves the carousel's page views as ViewPager items, using each view as its own key
 * object, and appends leftSeeMoreView as one extra last page when the carousel has one set.
 */
package com.ixlelor.artgoer.goods.tools;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Description 轮播图适配器
 */
class CarouselPagerAdapter extends PagerAdapter {
    final CarouselView carousel;

    public CarouselPagerAdapter(CarouselView carousel, List views) {
        this(carousel, views, ImageView.ScaleType.CENTER_CROP);
    }

    public CarouselPagerAdapter(CarouselView carousel,
                                List views,
                                ImageView.ScaleType scaleType) {
        this.carousel = carousel;
        this.views = views;
        this.scaleType = scaleType;
    }

    private List<View> views;
    private ImageView.ScaleType scaleType;

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // Reads leftSeeMoreView on each call, so setLeftSeeMore only needs notifyDataSetChanged;
        // e.g. 3 images plus a see-more view give 4 pages.
        return carousel.leftSeeMoreView == null ? views.size() : views.size() + 1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v;
        ViewPager pager = (ViewPager) container;

        // 添加最后一个页面
        if (carousel.leftSeeMoreView != null && position == views.size()) {
            pager.addView(carousel.leftSeeMoreView);
            v = carousel.leftSeeMoreView;
        } else {
            v = views.get(position);
            if (v instanceof ImageView) {
                ImageView iv = (ImageView) v;
                iv.setScaleType(scaleType);
            }

            // A view can have only one parent, so any previous parent is emptied first; this
            // clears all of that parent's children, not just v.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            pager.addView(v, 0);
        }

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }
}
