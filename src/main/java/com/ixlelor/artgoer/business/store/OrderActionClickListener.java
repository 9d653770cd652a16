/*
 * Updates the local order list after a tap on a row's action button, using the holder's actionType
 * to pick the change and then refreshing the fragment's adapter. The position is the one captured
 * when the row was last bound.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OrderListView;

class OrderActionClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	final OrderListView holder;
	final int position;

	OrderActionClickListener(OrderListFragment fragment, OrderListView holder, int position) {
		this.fragment = fragment;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Type 1 marks the order "已取消" and removes it from the list; if the list becomes empty the
		// no-order view is shown.
		if (holder.actionType == 1) {
			fragment.orders.get(position).orderLogisticsStatus = "已取消";

			fragment.orders.remove(position);
			if (fragment.orders.size() == 0)
				fragment.showEmptyView("还没有订单", R.drawable.no_order);
			fragment.adapter.notifyDataSetChanged();
		}
		
		// Type 2 only relabels the order "待发货" and leaves it in place.
		if(holder.actionType==2){
			fragment.orders.get(position).orderLogisticsStatus = "待发货";
			fragment.adapter.notifyDataSetChanged();
			
			
		}
		
		// Type 3 marks it "已收货"; only on the tab with orderType "3" is it also removed, with the
		// same empty-list check.
		if(holder.actionType==3){
			fragment.orders.get(position).orderLogisticsStatus=	"已收货";
			
			if("3".equals(fragment.orderType)){
				fragment.orders.remove(position);
				if (fragment.orders.size() == 0)
					fragment.showEmptyView("还没有订单", R.drawable.no_order);
				
			}
			fragment.adapter.notifyDataSetChanged();
			
		}
	}
}
