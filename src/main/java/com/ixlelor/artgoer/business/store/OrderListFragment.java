/*
 * Shows one tab of the user's orders in a pull-to-refresh sticky list. When the tab becomes
 * visible, setUserVisibleHint reads the "type" argument into orderType and requestOrders fetches
 * that tab's orders. OrderListResponseHandler then calls updateOrders, which refills the shared
 * orders list that backs the adapter. getItemView binds each row through an OrderListView holder
 * and attaches an OrderActionClickListener that edits the same list. The list and adapter are
 * created in initListView during onCreateView, so updateOrders depends on that having run.
 */
package com.ixlelor.artgoer.business.store;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.found.FoundListFragment;
import com.ixlelor.artgoer.business.viewhelper.OrderListView;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsOrdersModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class OrderListFragment extends FoundListFragment implements ItemViewFactory {

	/**
	 * Backing list of the adapter, changed in place so notifyDataSetChanged reflects edits from
	 * this fragment, the response handler and the action listener.
	 */
	List<GoodsOrdersModel> orders;
	EmptyViewListAdapter adapter;
	
	/**
	 * Tab code from the "type" argument, "0" to "3" as set by OrderPagerAdapter, passed to
	 * getMyOrdersUrl.
	 */
	String orderType;

	void updateOrders(List<GoodsOrdersModel> data) {
		orders.clear();
		// Null and empty data both leave the list cleared and show the no-order view, so a refresh
		// that returns nothing empties the tab.
		if (data != null && data.size() > 0)
			orders.addAll(data);
		else
			showEmptyView("还没有订单", R.drawable.no_order);
		adapter.notifyDataSetChanged();

	}

	private void initListView() {
		refreshListView.setOnRefreshListener(new OrderRefreshListener(this));

		// Opaque white divider between rows.
		stickyListView.setDivider(new ColorDrawable(0xffffffff));

		orders = new ArrayList<GoodsOrdersModel>();
		adapter = new EmptyViewListAdapter(this.activity, orders, this);
		stickyListView.setAdapter(adapter);
		stickyListView.setOnItemLongClickListener(new OrderItemLongClickListener(this));

	}

	final void requestOrders() {
		ApiRequestParams params = new ApiRequestParams();

		String url = params.getMyOrdersUrl(orderType);

		Logger.verbose("我的订单：" + url + "?" + params.toString());

		OrderListResponseHandler orderListResponseHandler = new OrderListResponseHandler(this);

		HttpHelper.getClient().get(url, params, orderListResponseHandler);
	}

	@Override
	public View getItemView(int position, View itemView, ViewGroup parent, Object item) {
		OrderListView holder;
		if (itemView == null) {
			itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_order, null, false);
			holder = new OrderListView(this.activity, itemView);

			itemView.setTag(holder);
		} else {
			holder = (OrderListView) itemView.getTag();

		}
		GoodsOrdersModel model = (GoodsOrdersModel) item;

		holder.bindOrder(model);
		// A new listener on every bind keeps the captured position and holder in step with the
		// item this recycled view now shows.
		holder.setChangeListener(new OrderActionClickListener(this, holder, position));

		return itemView;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		refreshListView.setPullRefreshEnabled(true);
		initListView();

		showLoading();
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			Bundle bd = getArguments();
			// The argument is re-read and orders are fetched again each time the tab becomes
			// visible, not only the first time.
			orderType = bd.getString("type");
			requestOrders();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	

}
