/*
 * Serves a fixed set of fragments to a pager in the order they were added, with their titles kept
 * in a parallel list.
 */
package com.ixlelor.artgoer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<String> titles = new ArrayList<String>();

	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Adds both at once so that a fragment and its title share the same index, which getPageTitle
	 * relies on.
	 */
	public void addFragment(Fragment fragment, String title) {
		this.fragments.add(fragment);
		this.titles.add(title);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The base returns the position, which FragmentPagerAdapter uses to tag and find an
		// already created fragment.
		return super.getItemId(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
