/*
 * Lists the goods of one order that can be returned, so the user can pick one and continue with
 * the title bar's next button. onCreate reads "orderId", shows the loading indicator, builds the
 * title bar, list and adapter over goodsList, then requests the returnable goods, and
 * SalesReturnListHandler handles the reply. Each row is bound by a GoodsOrderItemViewHelper, and
 * its icon carries a GoodsSelectListener for that row's model. getItemView records in
 * selectedHolder the helper of a row whose model is marked selected.
 */
package com.ixlelor.artgoer.business.store;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.business.viewhelper.GoodsOrderItemViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsorderModel;

import java.util.ArrayList;

/**
 * 销售退货
 */
public class SalesReturnActivity extends BaseArtActivity implements ItemViewFactory {

	protected PullToRefreshListView listContainer;
	protected ListView listView;
	EmptyViewListAdapter adapter;
	ArrayList<GoodsorderModel> goodsList;
	/**
	 * Holder of the row most recently bound by getItemView, overwritten on every call.
	 */
	GoodsOrderItemViewHelper itemHolder;
	// 选中商品所在行
	GoodsOrderItemViewHelper selectedHolder;
	/**
	 * Starts at -1, meaning no row has been chosen.
	 */
	int selectedIndex = -1;
	/**
	 * -1 when the "orderId" extra is missing.
	 */
	private int orderId;

	private void initListView() {
		listContainer = (PullToRefreshListView) findViewById(R.id.itemlist);
		listView = listContainer.getRefreshableView();
		// Opaque light-grey dividers one pixel high. The selector is fully transparent, so taps do
		// not highlight rows.
		listView.setDivider(new ColorDrawable(0xFFECECEC));
		listView.setDividerHeight(1);
		listView.setSelector(new ColorDrawable(0x00FFFFFF));

		// No paging or refresh, so the list is loaded once.
		listContainer.setPullLoadEnabled(false);
		listContainer.setPullRefreshEnabled(false);
		listContainer.setScrollLoadEnabled(false);
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.store_order_sales_return);
		titleBar.setRightText(R.string.next, new NextClickListener(this));
		titleBar.setLeftButton(R.drawable.btn_back, new ReturnBackClickListener(this));
	}

	private void initAdapter() {
		goodsList = new ArrayList<GoodsorderModel>();
		adapter = new EmptyViewListAdapter(this, goodsList, this);
		listView.setAdapter(adapter);
	}

	private void loadReturnableGoods() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getCanReturnOrderDetailUrl(orderId);
		Logger.verbose("可退货商品：" + url + "?" + params.toString());
		SalesReturnListHandler callback = new SalesReturnListHandler(this);
		HttpHelper.getClient().get(url, params, callback);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		
		if (convertView == null) {
			// The row is inflated with the application context, but its helper gets the activity
			// context.
			convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_goods_carts, null);
			itemHolder = new GoodsOrderItemViewHelper(getActivityContext(), convertView);
			convertView.setTag(itemHolder); // 绑定ViewHolder对象
		} else {
			itemHolder = (GoodsOrderItemViewHelper) convertView.getTag(); // 取出ViewHolder对象
		}
		GoodsorderModel model = (GoodsorderModel) item;
		itemHolder.bind(model);
		// selectedHolder changes only when a selected model is bound; binding an unselected row
		// never clears it.
		if (model.isSelect) {
			selectedHolder = itemHolder;
		}
		// The listener is set on the icon, not the whole row, and is renewed on each bind so a
		// recycled row acts on its current model.
		itemHolder.iconView.setOnClickListener(new GoodsSelectListener(this, model));
		return convertView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_store_home);
		// 获取可退货订单id
		orderId = getIntent().getIntExtra("orderId", -1);
		showLoadingItem();
		initTitleBar();
		initListView();
		initAdapter();
		loadReturnableGoods();
		
	}

}
