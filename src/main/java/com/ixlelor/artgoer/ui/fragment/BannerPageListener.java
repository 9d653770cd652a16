/*
 * Page-change listener for the human page fragment; selecting any page takes no action.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.support.v4.view.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

    final HumanPageFragment owner;
	BannerPageListener(HumanPageFragment owner) {
        this.owner = owner;
	}

	public void onPageSelected(int index) {
	}
}
