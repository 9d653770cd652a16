/*
 * Serves one GoodsBigImageFragment per entry in the activity's workImages list, passing each its
 * index, its image, the isSelfCollect flag and the activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixlelor.artgoer.ui.fragment.GoodsBigImageFragment;

class ShowGoodsBigImagePagerAdapter extends FragmentStatePagerAdapter {

	final ShowGoodsBigImageActivity activity;

	public ShowGoodsBigImagePagerAdapter(ShowGoodsBigImageActivity act, FragmentManager fm) {
		super(fm);
		this.activity = act;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// A null workImages gives a pager with no pages rather than an exception.
		if (activity.workImages == null) {
			return 0;
		}
		return activity.workImages.size();
	}

	@Override
	public Fragment getItem(int i) {
		return GoodsBigImageFragment.newInstance(i, activity.workImages.get(i), activity.isSelfCollect,activity);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages
		// after workImages changes, so no fragment for a removed or moved image stays shown.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object ob = super.instantiateItem(container, position);
		return ob;
	}
}
