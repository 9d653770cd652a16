/*
 * Builds one list fragment per PlayType entry for a ViewPager. A play_live page gets a
 * LiveSearchListFragment and a play_video page gets a VideoListFragment, and each is told its kind
 * through a "type" argument. As a FragmentStatePagerAdapter, it asks getItem for a new fragment
 * whenever a page has to be built, and it keeps only saved state for the pages it drops.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixlelor.artgoer.live.activity.LiveSearchListFragment;
import com.ixlelor.artgoer.live.activity.VideoListFragment;

import java.util.List;

public class ArtsLivePlayPagerAdapter extends FragmentStatePagerAdapter {
	final ArtsLivePlayActivity activity;
	private ViewPager pager;
	private List<PlayType> types;
	
	public ArtsLivePlayPagerAdapter(ArtsLivePlayActivity activity,
			FragmentManager fm, List types, ViewPager pager) {
		super(fm);
		this.activity = activity;
		this.types = types;
		this.pager = pager;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup
	 * , int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}
	
	@Override
	public int getCount() {
		// A null list gives zero pages instead of an exception.
		return types == null ? 0 : types.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// The "type" argument is 0 for live and 1 for video; an entry that is neither leaves
		// fragment null.
		if (types.get(position) == PlayType.play_live) {
			LiveSearchListFragment lv = new LiveSearchListFragment();
			Bundle b = new Bundle();
			b.putInt("type", 0);
			lv.setArguments(b);
			fragment = lv;
		}
		else if (types.get(position) == PlayType.play_video) {
			VideoListFragment lv = new VideoListFragment();
			Bundle b = new Bundle();
			b.putInt("type", 1);
			lv.setArguments(b);
			fragment = lv;
		}
		return fragment;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup
	 * , int)
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
	
}
