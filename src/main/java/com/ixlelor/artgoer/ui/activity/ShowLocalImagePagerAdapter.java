/*
 * Feeds the local image pager one LocalImageFragment per entry in the activity's localImages list,
 * indexed by page position.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class ShowLocalImagePagerAdapter extends FragmentStatePagerAdapter {

	final ShowLocalImageActivity activity;

	public ShowLocalImagePagerAdapter(ShowLocalImageActivity act, FragmentManager fm) {
		super(fm);
		this.activity = act;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Each page teardown first tells the pager's adapter to recount localImages, so the page
		// count reflects a deletion before the fragment is removed.
		activity.viewPager.getAdapter().notifyDataSetChanged();
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// localImages must not be null when the pager first asks for its count.
		return activity.localImages.size();
	}

	@Override
	public Fragment getItem(int i) {
		return LocalImageFragment.newInstance(i, activity.localImages.get(i));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object ob = super.instantiateItem(container, position);
		return ob;
	}

}
