/*
 * Stand-in for the tab indicator library net.lucode.hackware.magicindicator (a fork), which no
 * registry serves: written here from the app's calls. Keeps an indicator in step with a ViewPager.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /** From now on the indicator follows the pager's scrolling and selected page. */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Unlike the library's bind, which only adds the listener, this stub also passes the
        // pager's current page to the indicator at once.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
