/*
 * Handler that treats each message's what field as a ViewPager page index, so CarouselView's
 * background scroll thread changes pages on this handler's looper thread.
 */
package com.ixlelor.artgoer.goods.tools;

import android.os.Handler;
import android.os.Message;

class CarouselHandler extends Handler {
    final CarouselView carousel;

    CarouselHandler(CarouselView carousel) {
        this.carousel = carousel;
    }

    @Override
    public void handleMessage(Message msg) {
        carousel.viewPager.setCurrentItem(msg.what);
        super.handleMessage(msg);
    }
}
