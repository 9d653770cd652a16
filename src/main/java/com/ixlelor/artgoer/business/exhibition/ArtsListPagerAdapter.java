/*
 * Builds one ArtistListFragment per sort type for the ViewPager, passing the sort mode as an int
 * "type" argument: 0 for recommended, 1 for ranking, 2 for newest. Being a state pager adapter, it
 * creates fragments through getItem on demand, and the number of pages follows the size of the
 * sort type list.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class ArtsListPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Taken from the raw "fragments" list parameter, so each element is expected to be an
	 * ArtistSortType.
	 */
	private List<ArtistSortType> sortTypes;
	private ViewPager viewPager;
	final ArtsListActivity activity;

	public ArtsListPagerAdapter(ArtsListActivity activity,
			FragmentManager fm, List fragments, ViewPager viewPager) {
		super(fm);
		this.activity = activity;
		this.sortTypes = fragments;
		this.viewPager = viewPager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return (sortTypes == null) ? 0 : sortTypes.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Any value other than most_recomend or most_rank, including most_new or null, falls
		// through to type 2.
		if (sortTypes.get(position) == ArtistSortType.most_recomend) {
			fragment = new ArtistListFragment();
			Bundle bundle = new Bundle();
			// 0为推荐
			bundle.putInt("type", 0);
			fragment.setArguments(bundle);
		} else if (sortTypes.get(position) == ArtistSortType.most_rank) {
			fragment = new ArtistListFragment();
			Bundle bundle = new Bundle();
			// 1为排行榜
			bundle.putInt("type", 1);
			fragment.setArguments(bundle);
		} else {
			fragment = new ArtistListFragment();
			Bundle bundle = new Bundle();
			// 2为最新
			bundle.putInt("type", 2);
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
