/*
 * Touch listener that pauses the carousel's auto-scroll while a finger is down or moving, and
 * resumes it on up, cancel or any other action. It returns false so the ViewPager still handles
 * every touch.
 */
package com.ixlelor.artgoer.goods.tools;

import android.view.MotionEvent;
import android.view.View;

class CarouselTouchListener implements View.OnTouchListener {
    final CarouselView carousel;

    CarouselTouchListener(CarouselView carousel) {
        this.carousel = carousel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                carousel.autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                carousel.autoScroll = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                carousel.autoScroll = true;
                break;
        }
        return false;
    }
}
