/*
 * Pages through a list of WorkTab values and builds one CrowdfundingListFragment per page, with a
 * type argument chosen by the tab. getCount is the list size, or zero for a null list.
 * FragmentStatePagerAdapter creates and destroys the fragments as the pager needs them.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class MyProjectPagerAdapter extends FragmentStatePagerAdapter
{
	final MyProjectActivity	activity;
	private List<WorkTab>	tabs;
	private ViewPager		pager;
	
	
	
	/**
	 * The raw tabs list is kept by reference, so its size and order define the pages.
	 */
	public MyProjectPagerAdapter(MyProjectActivity activity, FragmentManager fm, List tabs, ViewPager pager)
	{
		super(fm);
		this.activity = activity;
		this.tabs = tabs;
		this.pager = pager;
	}
	


	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		super.destroyItem(container, position, object);
	}
	
	

	@Override
	public int getCount()
	{
		return (tabs == null) ? 0 : tabs.size();
	}
	
	

	/**
	 * like maps to type 0 and support maps to 1. Any other entry, such as send or null, maps to 2.
	 * Each call builds a new fragment.
	 */
	@Override
	public Fragment getItem(int position)
	{
		Bundle bundle = new Bundle();
		Fragment fragment;
		if (this.tabs.get(position) == WorkTab.like)
		{
			fragment = new CrowdfundingListFragment();
			bundle.putInt("type", 0);
		}
		else if (this.tabs.get(position) == WorkTab.support)
		{
			fragment = new CrowdfundingListFragment();
			bundle.putInt("type", 1);
		}
		else
		{
			fragment = new CrowdfundingListFragment();
			bundle.putInt("type", 2);
		}
		fragment.setArguments(bundle);
		return fragment;
	}
	
	

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		return super.instantiateItem(container, position);
	}
}
