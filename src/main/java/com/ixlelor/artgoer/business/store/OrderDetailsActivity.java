/*
 * Shows one goods order as a single list: the header holds the status, receiver, phone, address
 * and order number, the rows are the order's goods, and the footer holds freight and total.
 * onCreate builds the title bar, then the list with its header and footer, then the adapter over
 * goodsOrders. Only after that does it fill the views, because showOrder writes into text views
 * and a list that those steps create. The order either arrives serialized in the intent extras
 * under "GoodsOrdersModel" or, when that is absent, is requested by the "orderId" extra, and
 * OrderDetailsCallback handles the reply. The activity is its own ItemViewFactory, so the adapter
 * calls back into getItemView for each goods row.
 */
package com.ixlelor.artgoer.business.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.business.viewhelper.GoodsOrderViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.GoodsorderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情Activity
 */
public class OrderDetailsActivity extends BaseArtActivity implements ItemViewFactory {

	private View headerView;
	private View footerView;
	protected ListView listView;
	protected PullToRefreshListView pullListView;
	EmptyViewListAdapter adapter;
	/**
	 * Backing list shared with the adapter. It is created in initListView and only ever appended
	 * to, so the adapter shows rows added by showOrder once notifyDataSetChanged is called.
	 */
	private List<GoodsorderModel> goodsOrders;

	// 状态
	private TextView statusText;

	// 收货人
	private TextView nameText;

	// 手机号
	private TextView phoneText;

	// 收货地址
	private TextView addressText;

	// 运费
	private TextView freightText;

	// 合计
	private TextView costText;

	// 订单编号
	private TextView orderNumberText;

	GoodsOrdersModel order;
	private String orderId;

	/**
	 * Copies the order into the header and footer views and appends its goods rows. Rows are added
	 * without clearing first, so a second call with the same order would list its goods twice.
	 */
	void showOrder(GoodsOrdersModel order) {
		this.order = order;
		updateStatusView();
		nameText.setText(order.receiveName);
		phoneText.setText(order.mobile);
		addressText.setText(order.userAddress);
		// Concatenating with an empty string yields a CharSequence, which avoids the setText(int)
		// overload that treats an int as a resource id.
		freightText.setText(order.logisticsAmount + "");
		costText.setText(order.copeAmount + "");
		orderNumberText.setText("订单号 " + order.id);
		List<GoodsorderModel> goodsOrderDetailsList = order.goodsOrderDetailsList;
		goodsOrders.addAll(goodsOrderDetailsList);
		adapter.notifyDataSetChanged();

	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.store_order_details);
		titleBar.setLeftButton(R.drawable.btn_back, new OrderDetailsCloseListener(this));
	}

	private void initListView() {
		goodsOrders = new ArrayList<GoodsorderModel>();

		pullListView = (PullToRefreshListView) findViewById(R.id.itemlist);
		listView = pullListView.getRefreshableView();

		listView.setDivider(new ColorDrawable(Color.WHITE));
		// Fully transparent selector (alpha 0), so tapped rows show no highlight. With a divider
		// height of 0 the white divider is not drawn either.
		listView.setSelector(new ColorDrawable(0x00FFFFFF));
		listView.setDividerHeight(0);

		// All pull and scroll loading is off because the whole order arrives at once, so the
		// container acts as a plain scrolling list.
		pullListView.setPullLoadEnabled(false);
		pullListView.setPullRefreshEnabled(false);
		pullListView.setScrollLoadEnabled(false);

		headerView = LayoutInflater.from(this).inflate(R.layout.item_order_details_top, null);
		footerView = LayoutInflater.from(this).inflate(R.layout.item_order_details_bottom, null);

		// Header and footer are attached here, before initAdapter calls setAdapter. On older
		// Android versions addHeaderView after setAdapter throws, so initListView must run first.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		statusText = (TextView) headerView.findViewById(R.id.text);
		nameText = (TextView) headerView.findViewById(R.id.name);
		phoneText = (TextView) headerView.findViewById(R.id.phone);
		addressText = (TextView) headerView.findViewById(R.id.address);
		orderNumberText = (TextView) headerView.findViewById(R.id.order_number);

		// 运费
		freightText = (TextView) footerView.findViewById(R.id.freight);
		// 合计
		costText = (TextView) footerView.findViewById(R.id.cost);

	}

	private void initAdapter() {
		// The activity passes itself as the ItemViewFactory, so each row is built by getItemView
		// below.
		adapter = new EmptyViewListAdapter(this, goodsOrders, this);
		listView.setAdapter(adapter);
	}

	/**
	 * Maps the status string onto the header status view. A null or unrecognised status leaves the
	 * view as the layout defined it.
	 */
	private void updateStatusView() {
		if (order.orderLogisticsStatus != null) {
			switch (order.orderLogisticsStatus) {
			case "待发货":
				statusText.setText("待发货");
				// Clearing the compound drawables removes any icon the layout places around the
				// status text for these states.
				statusText.setCompoundDrawables(null, null, null, null);
				break;
			case "已发货":
				// For "已发货" the text and drawables are kept from the layout, and the view becomes
				// clickable through LogisticsClickListener.
				statusText.setOnClickListener(new LogisticsClickListener(this));
				break;
			case "待付款":
				statusText.setText("待付款");
				statusText.setCompoundDrawables(null, null, null, null);
				break;
			case "已收货":
				statusText.setText("已收货");
				statusText.setCompoundDrawables(null, null, null, null);
				break;
			default:
				break;
			}
		}
	}

	private void loadOrderDetails() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getOrderDetailUrl(orderId);
		Logger.verbose("订单详情：" + url + "?" + params.toString());
		OrderDetailsCallback callback = new OrderDetailsCallback(this);
		// The request is asynchronous, so OrderDetailsCallback receives the response after
		// onCreate has returned.
		HttpHelper.getClient().get(url, params, callback);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		GoodsOrderViewHolder viewHolder = null;
		// Standard holder reuse: a fresh row is inflated and given a GoodsOrderViewHolder once,
		// and recycled rows fetch the holder back from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_order_goods, null, false);
			viewHolder = new GoodsOrderViewHolder(this, convertView);
			convertView.setTag(viewHolder); // 绑定ViewHolder对象
		} else {
			viewHolder = (GoodsOrderViewHolder) convertView.getTag(); // 取出ViewHolder对象
		}

		viewHolder.bind((GoodsorderModel) item);

		GoodsorderModel model = (GoodsorderModel) item;

		// A new listener is set on every bind, so a recycled row always opens the model it
		// currently shows rather than the one it was first created for.
		convertView.setOnClickListener(new GoodsOrderClickListener(this, model));

		return convertView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_store_home);
		Bundle bundle = getIntent().getExtras();

		// 初始化标题
		initTitleBar();
		// bundle comes from getExtras and is dereferenced directly, so this screen expects to be
		// started with extras.
		order = (GoodsOrdersModel) bundle.getSerializable("GoodsOrdersModel");

		initListView();
		initAdapter();

		// A passed-in order is shown at once with no network call. Otherwise orderId is read and
		// the order is fetched.
		if (order != null) {
			showOrder(order);
		} else {
			orderId = getIntent().getStringExtra("orderId");
			loadOrderDetails();
		}

	}

}
