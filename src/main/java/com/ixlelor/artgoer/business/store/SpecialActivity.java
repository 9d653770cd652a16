/*
 * Shows the goods of one special topic in a two-column pull-to-refresh grid. onCreate reads the
 * topic id and name from the intent and sets up the grid, title bar and adapter. It then requests
 * page pageNum, handing the response to a SpecialGoodsListHandler. updateGoodsList replaces or
 * appends to goodsList, and it stops paging when a later page comes back empty. getItemView binds
 * each cell with a resized webp thumbnail and a sold-out badge.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseArtActivity implements ItemViewFactory {

	protected PullToRefreshGridViewWithHeaderAndFooter pullRefreshGrid;
	protected GridViewWithHeaderAndFooter gridView;
	private EmptyViewListAdapter adapter;
	private List<StoreGoodsBean> goodsList;
	private int specialId;
	private String specialName;

	/**
	 * Page to request, starting at 1; updateGoodsList steps it back after an empty appended page.
	 */
	int pageNum = 1;

	/**
	 * Appends image-processing parameters to the picture URL: webp format, a thumbnail of 217x185
	 * dp converted to pixels, and quality 90. For example, ".../a.jpg" becomes
	 * ".../a.jpg?imageMogr2/format/webp/thumbnail/WxH/quality/90", with W and H in pixels. The "?"
	 * is added unconditionally, so the original URL must not already carry a query string.
	 */
	private String buildThumbnailUrl(String originUrl) {
		int width = DisplayUtil.dp2px(this, 217);
		int height = DisplayUtil.dp2px(this, 185);

		StringBuilder sb = new StringBuilder();
		sb.append(originUrl);
		sb.append("?imageMogr2/format/webp/thumbnail/");
		sb.append(width).append("x").append(height);
		sb.append("/quality/90");

		return sb.toString();
	}

	void updateGoodsList(List<StoreGoodsBean> data, boolean newPage) {
		if (newPage)
			goodsList.clear();
		// Null or empty data leaves the list cleared, or as it was, but the adapter is still
		// notified.
		if (data != null && data.size() > 0) {

			goodsList.addAll(data);
		}

		adapter.notifyDataSetChanged();

		// Only an empty appended page ends paging. pageNum goes back one (3 becomes 2, while 1
		// stays 1) and the grid reports no more data. An empty first page does not disable further
		// loading.
		if (!newPage && (data == null || data.size() == 0)) {
			pageNum = pageNum > 1 ? pageNum - 1 : 1;
			pullRefreshGrid.setHasMoreData(false);
		}
	}

	void requestGoods(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();

		String url = params.getSpecialGoodsUrl();

		// specialId is 10 when the intent has no "id" extra; the current pageNum is passed to
		// normalizePageIndex.
		params.put("specialId", specialId);
		params.normalizePageIndex(pageNum);
		Logger.verbose("商品专题:" + url + "?" + params.toString());

		SpecialGoodsListHandler specialGoodsListHandler = new SpecialGoodsListHandler(
				SpecialActivity.this, refresh);

		HttpHelper.getClient().get(url, params, specialGoodsListHandler);
	}

	/** 初始化商品 GridView */
	private void initGrid() {

		pullRefreshGrid = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);
		gridView = pullRefreshGrid
				.getRefreshableView();

		// Two columns with 3 dp spacing both ways and a fully transparent selector.
		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(DisplayUtil.dp2px(this, 3));
		gridView.setVerticalSpacing(DisplayUtil.dp2px(this, 3));
		gridView.setSelector(new ColorDrawable(0));
		pullRefreshGrid.setPullLoadEnabled(false);
		pullRefreshGrid.setPullRefreshEnabled(true);
		pullRefreshGrid.setScrollLoadEnabled(true);
		pullRefreshGrid
				.setOnRefreshListener(new SpecialPullRefreshListener(this));
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(specialName);
		titleBar.setLeftImage(R.drawable.btn_back,
				new SpecialCloseListener(this));
	}

	private void initAdapter() {
		goodsList = new ArrayList<StoreGoodsBean>();
		adapter = new EmptyViewListAdapter(this, goodsList, this);
		gridView.setAdapter(adapter);

	}

	@Override
	public View getItemView(int position, View itemView, ViewGroup parent,
			Object item) {
		final StoreGoodsBean data = (StoreGoodsBean) item;
		SpecialGoodsViewHolder holder;

		if (itemView == null) {
			itemView = LayoutInflater.from(this).inflate(
					R.layout.item_store_grid2, null, false);
			holder = new SpecialGoodsViewHolder(this);
			holder.titleView = (TextView) itemView.findViewById(R.id.name);
			holder.priceView = (TextView) itemView.findViewById(R.id.price);
			holder.imageView = (ImageView) itemView.findViewById(R.id.image);
			holder.badgeView = (ImageView) itemView.findViewById(R.id.sell_out);
			holder.countView = (TextView) itemView.findViewById(R.id.out);

			itemView.setTag(holder);
		} else {
			holder = (SpecialGoodsViewHolder) itemView.getTag();
		}

		// Badge and sold-out text are set on every bind, then cleared for goods that are not sold
		// out, so a recycled cell never keeps the previous item's state.
		holder.badgeView.setVisibility(View.VISIBLE);

		holder.countView.setText("已售罄");

		holder.titleView.setText(data.goodsName);
		holder.priceView.setText("¥ " + data.sellingPrice);

		ImageLoader.getInstance().displayImage(
				buildThumbnailUrl(data.pictureUrl), holder.imageView,
				ArtGoerApplication.getArgbDisplayOptions(), null);

		Logger.verbose("是否可售  " + data.id + data.soldOut);
		if (!data.soldOut) {
			holder.badgeView.setVisibility(View.GONE);
			holder.countView.setText("");
		}

		// A new listener on every bind ties the click to this cell's current item.
		itemView.setOnClickListener(new SpecialGoodsClickListener(this, data));
		return itemView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_list_page);
		Intent intent = getIntent();
		specialId = intent.getIntExtra("id", 10);
		specialName = intent.getStringExtra("name");

		initGrid();
		showLoadingItem(); // 列表显示进度画面
		initTitleBar();
		initAdapter();

		requestGoods(false); // 第一次请求数据
	}

}
