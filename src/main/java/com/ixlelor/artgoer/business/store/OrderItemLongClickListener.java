/*
 * Long-press listener for order rows that does nothing and returns false, so the long press is
 * reported as not consumed.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;
import android.widget.AdapterView;

class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final OrderListFragment fragment;

	OrderItemLongClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}
}
