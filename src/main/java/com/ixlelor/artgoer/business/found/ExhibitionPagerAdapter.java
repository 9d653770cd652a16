/*
 * Turns each entry of a list of exhibition types into a page fragment: the exibition type gets a
 * speak-list fragment and every other type a gallery fragment. Both kinds receive the owner's
 * exhibition type under the "exibtion_type" argument, plus the owner's view pager and callback.
 * Because this is a state pager adapter, pages can be destroyed and rebuilt through getItem, so a
 * page's setup must come from what getItem passes in.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class ExhibitionPagerAdapter extends FragmentStatePagerAdapter {

	final ExhibitionOrganFragment owner;
	
	/**
	 * Raw list taken from the constructor; a null list gives zero pages.
	 */
	private List<ExhibitionType> types;
	private ViewPager viewPager;
	
	public ExhibitionPagerAdapter(ExhibitionOrganFragment owner, FragmentManager fm, List types, ViewPager viewPager) {
		super(fm);
		this.owner = owner;
		this.types = types;
		this.viewPager = viewPager;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object obj = super.instantiateItem(container, position);
		return obj;
	}

	@Override
	public int getCount() {
		// With zero pages when types is null, the pager never asks getItem for a position in a
		// null list.
		return types == null ? 0 : types.size();
	}

	@Override
	public Fragment getItem(int position) {
		
		FoundListFragment fragment;
		
		// Only the exibition type selects the speak list; any other value falls through to the
		// gallery page.
		if (types.get(position) == ExhibitionType.exibition) {
			FoundSpeakListFragment fragment1 = new FoundSpeakListFragment();
			
			Bundle bundle = new Bundle();
			bundle.putInt("exibtion_type", owner.getExhibitionType());
			fragment1.setArguments(bundle);
			
			fragment1.setViewPager(owner.viewPager);
			fragment1.setHost(owner.callback);
			
			fragment = fragment1;
			
		} else {
			GalleryOrganizeFragment fragment2 = new GalleryOrganizeFragment();
			
			Bundle bundle = new Bundle();
			bundle.putInt("exibtion_type", owner.getExhibitionType());
			fragment2.setArguments(bundle);
			
			fragment2.setViewPager(owner.viewPager);
			fragment2.setHost(owner.callback);
			
			fragment = fragment2;
		}
		
		return fragment;
	}
	
}
