/*
 * Click listener bound to one page index; on click it passes the view, that index and the matching
 * urls entry to the carousel's item listener, if one is set.
 */
package com.ixlelor.artgoer.goods.tools;

import android.view.View;

class CarouselItemClickListener implements View.OnClickListener {
    final CarouselView carousel;

    final int index;

    CarouselItemClickListener(CarouselView carousel, int index) {
        this.carousel = carousel;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (carousel.itemClickListener != null)
            carousel.itemClickListener
            .onItemClick(v, index,
                    carousel.urls.get(index));
    }
}
