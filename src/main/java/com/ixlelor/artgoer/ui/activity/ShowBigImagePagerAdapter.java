/*
 * Builds BigPictureFragment pages for the big picture viewer from the activity's pictures list,
 * which ShowBigImageBroadcastReceiver grows when a further page of works loads.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixlelor.artgoer.ui.fragment.BigPictureFragment;

class ShowBigImagePagerAdapter extends FragmentStatePagerAdapter {

	final ShowBigImageActivity activity;

	public ShowBigImagePagerAdapter(ShowBigImageActivity act, FragmentManager fm) {
		super(fm);
		this.activity = act;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages instead of failing.
		if (activity.pictures == null) {
			return 0;
		}
		return activity.pictures.size();
	}

	@Override
	public Fragment getItem(int i) {
		// Each fragment gets its index, its picture, the selfCollect flag and the activity.
		return BigPictureFragment.newInstance(i, activity.pictures.get(i), activity.selfCollect,activity);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so pages follow
		// the current list at the cost of recreating fragments.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object ob = super.instantiateItem(container, position);
		return ob;
	}

}
