/*
 * Page-change listener added with each image set: it tracks the current index, moves the dot, and
 * loads each image only the first time its page is shown, with loadedFlags as the per-page record.
 */
package com.ixlelor.artgoer.goods.tools;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;

class CarouselPageListener implements ViewPager.OnPageChangeListener {
    final CarouselView carousel;

    CarouselPageListener(CarouselView carousel) {
        this.carousel = carousel;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Index views.size() is the extra see-more page; with an end handler it sends message 1
        // and snaps back to the last image, and without one the pager stays on that page.
        if (position == carousel.views.size()) {
            if (carousel.pageEndHandler != null) {
                carousel.pageEndHandler
                .sendMessage(carousel.pageEndHandler.obtainMessage(1));
                // 停留在最后一张图片上
                carousel.viewPager.setCurrentItem(carousel.views.size() - 1);
            }
            return;
        }
        carousel.currentIndex = position;
        if (carousel.views.size() > 1)

            carousel.selectDot(position);
        // Page 0 is already loaded by setViewPagerViews; e.g. with 3 images, first reaching page 2
        // loads it, and later visits skip the loader.
        if (!carousel.loadedFlags.get(position)) {
            ImageLoader.getInstance().displayImage(carousel.urls.get(position),
                    (ImageView) carousel.views.get(position),
                    ArtGoerApplication.getRgbDisplayOptions(), null);
            carousel.loadedFlags.set(position, true);
        }
    }
}
