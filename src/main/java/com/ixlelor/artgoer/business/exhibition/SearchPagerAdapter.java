/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager by position, while
 * FragmentStatePagerAdapter adds, saves and removes their state. A null list counts as zero pages,
 * though getItem indexes the list directly.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

	final SearchTabsFragment owner;

	private List<Fragment> fragments;

	private ViewPager pager;

	/**
	 * The raw list is stored as List<Fragment>, so any element that is not a Fragment fails with
	 * ClassCastException when getItem returns it.
	 */
	public SearchPagerAdapter(SearchTabsFragment owner, FragmentManager fm, List l,
			ViewPager pager) {
		super(fm);
		this.owner = owner;
		this.fragments = l;

		this.pager = pager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		Object obj = super.instantiateItem(container, position);

		return obj;
	}
}
