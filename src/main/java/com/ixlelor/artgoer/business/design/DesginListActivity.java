/*
 * Lists customizable goods in a two-column grid with pull-to-refresh and load-on-scroll. onCreate
 * sets the layout, shows a loading item, finds the views and then sets the adapter. That order
 * matters, because initAdapter needs the gridView. Finally it asks for the first page.
 * requestGoods sends a GET for the current pageIndex through DiyGoodsHandler, which carries the
 * refresh flag. appendGoods then merges the returned beans into goodsList.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.StoreGoodsHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类说明：想制作界面Demo
 */
public class DesginListActivity extends BaseArtActivity implements ItemViewFactory {
	protected PullToRefreshGridViewWithHeaderAndFooter refreshGrid;

	protected GridViewWithHeaderAndFooter gridView;

	List<StoreGoodsBean> goodsList;

	private EmptyViewListAdapter adapter;

	/**
	 * One-based; appendGoods moves it back by one when a load-more brings nothing.
	 */
	int pageIndex = 1;

	/**
	 * A refresh clears the list first, and null beans are treated as nothing to add. An empty
	 * non-refresh page lowers pageIndex but never below 1, then turns off further loading; for
	 * example, an empty page at index 3 sets it to 2. An empty refresh leaves hasMoreData
	 * unchanged.
	 */
	void appendGoods(List<StoreGoodsBean> beans, boolean refresh) {
		if(refresh)
			goodsList.clear();
		if(beans != null)
			goodsList.addAll(beans);
		adapter.notifyDataSetChanged();

		if (!refresh && (beans == null || beans.size() == 0)) {
			if (pageIndex > 1) {
				pageIndex--;
			} else {
				pageIndex = 1;
			}
			refreshGrid.setHasMoreData(false);
		}
	}

	void requestGoods(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getCustomizeGoodsUrl();

		// The current pageIndex goes into the query before the URL is logged and sent.
		params.normalizePageIndex(pageIndex);

		Logger.verbose("" + url + "?" + params.toString());

		DiyGoodsHandler handler = new DiyGoodsHandler(this, refresh);
		HttpHelper.getClient().get(url, params, handler);
	}

	private void initViews() {

		refreshGrid = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		gridView = refreshGrid.getRefreshableView();
		// Pull-down refreshes, while loading more happens on scroll rather than by pulling up.
		refreshGrid.setPullLoadEnabled(false);
		refreshGrid.setPullRefreshEnabled(true);
		refreshGrid.setScrollLoadEnabled(true);
		
		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(DisplayUtil.dp2px(this, 3));
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		DesginListRefreshListener listener = new DesginListRefreshListener(this);
		gridView.setOnItemClickListener(new DesginListItemClickListener(this));
		refreshGrid.setOnRefreshListener(listener);

		titleBar.setTitle(R.string.store_titlebar_right);
		titleBar.setLeftButton(R.drawable.btn_back, new DesginListBackListener(this));
	}

	private void initAdapter() {
		goodsList = new ArrayList<StoreGoodsBean>();
		adapter = new EmptyViewListAdapter(this, goodsList, this);
		gridView.setAdapter(adapter);
	}

	/**
	 * Uses the holder pattern: the StoreGoodsHolder stored in the view's tag is reused for
	 * recycled views.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		StoreGoodsHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_diy_list, null, false);
			holder = new StoreGoodsHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (StoreGoodsHolder) convertView.getTag();
		}
		holder.bindBean(goodsList.get(position));
		return convertView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_gridview_list);
		showLoadingItem();
		initViews();
		initAdapter();
		requestGoods(true);
	}
}
