/*
 * Page-change listener that stores the selected page in the carousel's currentIndex, so
 * auto-scroll resumes from the page the user reached, and moves the highlighted dot.
 */
package com.ixlelor.artgoer.goods.tools;

import android.support.v4.view.ViewPager;

class CarouselDotListener implements ViewPager.OnPageChangeListener {
    final CarouselView carousel;

    CarouselDotListener(CarouselView carousel) {
        this.carousel = carousel;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        carousel.currentIndex = position;
        // Skipped for a single page, which has no dots, and for the extra see-more page past the
        // images.
        if (carousel.views.size() > 1 && position < carousel.views.size())
            carousel.selectDot(position);
    }
}
