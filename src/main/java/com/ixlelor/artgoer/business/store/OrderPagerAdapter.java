/*
 * Supplies the order screen's ViewPager with one fragment per OrderStatus in the given list, in
 * list order. Each status gets a new fragment with a "type" argument. order_all "0", Wait_pay "1",
 * Wait_delivery "2" and Shipped "3" go to OrderListFragment, and AfterSales "4" goes to
 * OrderReturnListFragment. OrderListFragment reads that argument when its tab becomes visible.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

	final MyOrderActivity activity;
	private List<OrderStatus> statuses;
	private ViewPager pager;

	public OrderPagerAdapter(MyOrderActivity activity, FragmentManager fm, List titles, ViewPager pager) {
		super(fm);
		this.activity = activity;
		// The raw list must hold OrderStatus values, because getItem assigns each element to an
		// OrderStatus variable.
		this.statuses = titles;
		this.pager = pager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// A null list reports zero pages instead of throwing.
		return this.statuses == null ? 0 : this.statuses.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		OrderStatus orderStatus =statuses.get(position);
		// Enum constants are compared by identity, and all five OrderStatus values are handled.
		if (orderStatus == OrderStatus.order_all) {
			fragment = new OrderListFragment();
			Bundle args = new Bundle();
			args.putString("type", "0");
			fragment.setArguments(args);
			
		} else if (orderStatus == OrderStatus.Wait_pay) {

			fragment = new OrderListFragment();
			Bundle args = new Bundle();
			args.putString("type", "1");
			fragment.setArguments(args);
			
		}else if(orderStatus == OrderStatus.Wait_delivery){
			fragment = new OrderListFragment();
			Bundle args = new Bundle();
			args.putString("type", "2");
			fragment.setArguments(args);

			
		}else if(orderStatus == OrderStatus.Shipped){
			
			fragment=new OrderListFragment();
			Bundle args = new Bundle();
			args.putString("type", "3");
			fragment.setArguments(args);
		}else if(orderStatus == OrderStatus.AfterSales){
			fragment=new OrderReturnListFragment();
			Bundle args = new Bundle();
			args.putString("type", "4");
			fragment.setArguments(args);
			
		}

		return  fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
