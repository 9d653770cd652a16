/*
 * Serves a fixed list of fragments as pages of a view pager. The page count and each page come
 * straight from the list, so it must be non-null and hold a fragment at every index the pager asks
 * for.
 */
package com.ixlelor.artgoer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	ArrayList<Fragment> fragments;

	/**
	 * Subclasses hand on the fragment manager and the pages.
	 */
	protected FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		// The list is kept by reference, so later changes to it change what the pager sees.
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
