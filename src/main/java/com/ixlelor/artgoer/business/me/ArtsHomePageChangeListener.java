/*
 * Keeps the four tabs of the artist home screen scrolled consistently when the user switches
 * pages. It stores the ViewPager's current item in owner.scrollY and resets each tab's scroll
 * tracking. It then reads how far the newly selected tab is scrolled and moves the other three
 * tabs either to the top or to the fully collapsed offset. Selecting pages 1, 2 or any later page
 * also logs an analytics click event.
 */
package com.ixlelor.artgoer.business.me;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.OnPageSelectedListener;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

class ArtsHomePageChangeListener implements OnPageSelectedListener{

    final ArtsHomeActivity owner;
    
    ArtsHomePageChangeListener(ArtsHomeActivity owner){
        this.owner = owner;
    }
    @Override
    public void onPageSelected(int position) {
        owner.scrollY = owner.viewPager.getCurrentItem();
        owner.worksFragment.onScrollReset();
        owner.introFragment.resetScrollState();
        owner.statusFragment.onScrollReset();
        owner.previewFragment.onScrollReset();
        // y stays 0 (the top) unless the selected tab is scrolled past half of stickyChildHeight,
        // in which case y becomes the collapse limit. For example, with stickyChildHeight 400 and
        // headerHeight 100, a tab at 250 gives y = 300 and a tab at 150 gives 0.
        int y = 0;
        if (owner.scrollY == 0) {
            if (owner.worksFragment.getScrollTop() > ArtsHomeActivity.stickyChildHeight / 2) {
                y = ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight;
            }
            owner.introFragment.scrollToY(y);
            owner.statusFragment.scrollToOffset(y);
            owner.previewFragment.scrollToOffset(y);
        } else if (owner.scrollY == 1) {
        	AnalyticsUtil.onEventByResId(owner, R.string.um3_4_0_baidu_click_36);
            if (owner.introFragment.currentScrollY() > ArtsHomeActivity.stickyChildHeight / 2) {
                y = ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight;
            }
            owner.worksFragment.scrollToOffset(y);
            owner.statusFragment.scrollToOffset(y);
            owner.previewFragment.scrollToOffset(y);
        } else if(owner.scrollY == 2) {
        	AnalyticsUtil.onEventByResId(owner, R.string.um3_4_0_baidu_click_37);
            if (owner.statusFragment.getScrollTop() > ArtsHomeActivity.stickyChildHeight / 2) {
                y = ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight;
            }
            owner.worksFragment.scrollToOffset(y);
            owner.introFragment.scrollToY(y);
            owner.previewFragment.scrollToOffset(y);
        }else{
        	AnalyticsUtil.onEventByResId(owner, R.string.um3_4_0_baidu_click_38);
            if (owner.previewFragment.getScrollTop() > ArtsHomeActivity.stickyChildHeight / 2) {
                y = ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight;
            }
            owner.worksFragment.scrollToOffset(y);
            owner.introFragment.scrollToY(y);
            owner.statusFragment.scrollToOffset(y);
        }
    }

}
