/*
 * Lists the user's shipping addresses. Each onResume sets the layout, reads the "need" extra, and
 * builds the title bar, the list and a fresh adapter. It then shows a loading item and requests
 * the list through a ShoppingAddressListHandler built with refresh true. Rows are bound through
 * AddressViewHolder2, with one listener for the row's action controls and another for selecting
 * the whole row. Because views and data are rebuilt on every resume, coming back from another
 * screen reloads the addresses.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.AddressViewHolder2;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserAddressModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAddressActivity extends BaseArtActivity implements
		ItemViewFactory {

	protected PullToRefreshListView pullRefreshList;
	protected ListView listView;
	EmptyViewListAdapter adapter;
	List<UserAddressModel> addressList;

	/**
	 * newPage true replaces the list and false appends; if the result is empty, the no-address
	 * view is shown. data must not be null, because addAll is called on it unconditionally.
	 */
	void updateAddressList(List<UserAddressModel> data, boolean newPage) {
		if (newPage)
			addressList.clear();
		addressList.addAll(data);
		Logger.verbose("收货地址个数" + addressList.size());
		if (addressList.size() == 0)
			showEmptyView("还没有收货地址", R.drawable.no_address);
		adapter.notifyDataSetChanged();
	}

	private void requestAddresses(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();

		String url = params.getAddressListUrl();

		Logger.verbose("收货地址列表:" + url + "?" + params.toString());

		ShoppingAddressListHandler shoppingAddressListHandler = new ShoppingAddressListHandler(
				ShoppingAddressActivity.this, refresh);

		HttpHelper.getClient().get(url, params, shoppingAddressListHandler);
	}

	private void initListView() {
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.itemlist);
		listView = pullRefreshList.getRefreshableView();
		// The divider has zero height, and 0xffffff has no alpha byte, so the selector drawable is
		// fully transparent.
		listView.setDivider(new ColorDrawable(0xffffffff));
		listView.setSelector(new ColorDrawable(0xffffff));
		listView.setDividerHeight(0);
		// Pull-down, pull-up and scroll loading are all off, so the list only loads from onResume.
		pullRefreshList.setPullLoadEnabled(false);
		pullRefreshList.setPullRefreshEnabled(false);
		pullRefreshList.setScrollLoadEnabled(false);
	}

	/**
	 * Taken from the "need" intent extra, false when absent, and read again on every resume.
	 */
	boolean needFlag;

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.store_shipping_address);
		titleBar.setRightText(R.string.shipping_address_add,
				new AddNewAddressListener(this));
		titleBar.setLeftImage(R.drawable.btn_back,
				new CloseShoppingAddressListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
		setContentView(R.layout.fm_store_home);
		Intent intent = getIntent();
		needFlag = intent.getBooleanExtra("need", false);

		initTitleBar();
		initListView();
		showLoadingItem(); // 列表显示进度画面
		initAdapter();

		requestAddresses(true); // 第一次请求数据
	}

	private void initAdapter() {
		addressList = new ArrayList<UserAddressModel>();
		adapter = new EmptyViewListAdapter(this, addressList, this);
		listView.setAdapter(adapter);

	}

	@Override
	public View getItemView(int index, View itemView, ViewGroup parent,
			Object item) {
		AddressViewHolder2 holder;
		if (itemView == null) {
			itemView = LayoutInflater.from(this).inflate(
					R.layout.item_address_shopping_s1, null, false);
			holder = new AddressViewHolder2(this, itemView);

			itemView.setTag(holder);
		} else {
			holder = (AddressViewHolder2) itemView.getTag();
		}

		UserAddressModel address = (UserAddressModel) item;

		holder.bind(address);

		// New listeners on every bind tie each control to the item this recycled row now shows.
		holder.setItemClickListener(new AddressActionListener(this, holder, item));
		itemView.setOnClickListener(new AddressSelectListener(this, item));

		return itemView;
	}

}
