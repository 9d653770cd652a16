/*
 * Turns a tap on a circle of the tag-page indicator into a jump of FoundHomeFragment's viewPager
 * to the page at that circle's index.
 */
package com.ixlelor.artgoer.business.found;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

class CircleClickListener implements CircleNavigator.OnCircleClickListener {
    final FoundHomeFragment fragment;

    CircleClickListener(FoundHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int index) {
        fragment.viewPager.setCurrentItem(index);
    }
}
