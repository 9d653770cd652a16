/*
 * Supplies WorkBigImageFragment pages from the activity's works list, which
 * ShowWorkBigImageBroadcastReceiver extends when the next page of works arrives.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixlelor.artgoer.ui.fragment.WorkBigImageFragment;

class ShowWorkBigImagePagerAdapter extends FragmentStatePagerAdapter {
	final ShowWorkBigImageActivity activity;

	public ShowWorkBigImagePagerAdapter(ShowWorkBigImageActivity act, FragmentManager fm) {
		super(fm);
		this.activity = act;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Each page teardown first asks the pager's adapter to recount works, before the state
		// adapter saves and removes the fragment.
		activity.viewPager.getAdapter().notifyDataSetChanged();
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		if (activity.works == null) {
			return 0;
		}
		return activity.works.size();
	}

	@Override
	public Fragment getItem(int i) {
		// The same canSave flag is handed to every page.
		return WorkBigImageFragment.newInstance(i, activity.works.get(i), activity.canSave);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object ob = super.instantiateItem(container, position);
		return ob;
	}

}
