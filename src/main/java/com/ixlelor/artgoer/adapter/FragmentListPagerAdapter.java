package com.ixlelor.artgoer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	ArrayList<Fragment> fragments;

	/**
	 * Passes a null FragmentManager and never sets fragments, so subclasses must provide both
	 * before use.
	 */
	protected FragmentListPagerAdapter() {
		super(null);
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
