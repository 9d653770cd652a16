/*
 * Records the page in view in activity.currentPosition, so DeleteClickListener removes the page
 * the user sees.
 */
package com.ixlelor.art.album;

import android.support.v4.view.ViewPager;

/**
 * Keeps the shown page's index for the delete button.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for pages set from code alike, so the index always follows the
        // selected page.
        activity.currentPosition = position;
    }

    /**
     * The scroll callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
