/*
 * Pager adapter that creates one ExhibitWorkFragment per item in the human page's works list.
 * Items must be ExhibitWorkVoModel instances.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.util.List;

public class WorksPagerAdapter extends FragmentStatePagerAdapter {

    final HumanPageFragment owner;

	private List<?> items;
	private ViewPager pager;
	private OnWorkDeletedListener listener;

	public WorksPagerAdapter(HumanPageFragment owner, FragmentManager fm, List<?> items, ViewPager pager, OnWorkDeletedListener listener) {
		super(fm);
        this.owner = owner;
		this.items = items;
		this.pager = pager;
		this.listener = listener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return items == null ? 0 : items.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Works are editable only on the user's own page showing their works, not liked ones; for
		// example, an own page with likedWorks set passes false.
		return ExhibitWorkFragment.newInstance(position, (ExhibitWorkVoModel) items.get(position), owner.isOwnPage && !owner.likedWorks, listener);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
		// replaced or shortened list is shown in full.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
