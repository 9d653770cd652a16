/*
 * Lists the exhibits of one special, page by page; the special's id comes from the "specialId"
 * extra and its title from the "title" extra. onCreate builds the title bar and the list, then
 * loadPage(false, true) requests pageIndex and hands the reply to ExhibitionDetailResponseHandler,
 * which is told whether this is a load-more. Rows pass through a chain of adapters:
 * EmptyViewListAdapter inside SwipeDismissAdapter inside SwingBottomInAnimationAdapter. The
 * activity itself builds each row as the ItemViewFactory. Refresh and item clicks go to separate
 * listener classes that hold this activity.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.easemob.util.DensityUtil;
import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CollectExhibitHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.DisplayModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialExhibitionActivity extends BaseArtActivity implements
		OnDismissCallback, ItemViewFactory {
	PullToRefreshListView contentList;
	EmptyViewListAdapter adapter;
	private View itemView;
	private ListView listView;
	private CollectExhibitHolder itemHolder = null;
	List<DisplayModel> items;
	/**
	 * Page numbering starts at 1, and loadPage sends whatever value this field holds.
	 */
	int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_special);
		initTitleBar();
		initList();
		loadPage(false, true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	void loadPage(boolean isLoadMore, boolean showLoading) {
		if (showLoading) {
			// showLoading shows the loading item before the request; passing false skips it.
			this.showLoadingItem();
		}
		ApiRequestParams params = new ApiRequestParams();
		params.put("pageIndex", pageIndex);
		String url = params.getTopicExhibitsUrl(getSpecialId());
		HttpHelper.get(url, params,
				new ExhibitionDetailResponseHandler(this, isLoadMore));
	}
	
	private void initList() {
		items = new ArrayList<DisplayModel>();
		// The adapter gets this same items list, with this activity as the factory for its rows.
		adapter = new EmptyViewListAdapter(this, items, this);
		contentList = (PullToRefreshListView) findViewById(R.id.fansList);
		// Pull-up loading is off and scroll loading is on, so more pages are requested by
		// scrolling to the end instead of pulling.
		contentList.setPullLoadEnabled(false);
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = null;
		contentList.setScrollLoadEnabled(true);
		listView = contentList.getRefreshableView();
		listView.setDivider(null);
		listView.setSelector(R.color.list_color);
		
		// 侧滑删除
		SwipeDismissAdapter swipeDismissAdapter = new SwipeDismissAdapter(
				adapter, this);
		// 设置动画
		swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				swipeDismissAdapter);
		
		// The animation adapter is given the ListView before it becomes that list's adapter.
		swingBottomInAnimationAdapter.setAbsListView(listView);
		listView.setAdapter(swingBottomInAnimationAdapter);
		
		contentList
				.setOnRefreshListener(new SpecialExhibitionRefreshListener(this));
		listView.setOnItemClickListener(new SpecialExhibitionClickListener(
				this));
	}
	
	private int getSpecialId() {
		// A missing extra gives 0.
		return getIntent().getIntExtra("specialId", 0);
	}
	
	private String getTitleText() {
		return this.getIntent().getStringExtra("title");
	}
	
	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
		// 滑动删除
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) {
		// A recycled row is reused, and only a null convertView inflates item_display_style_3.
		if (convertView == null) {
			itemView = LayoutInflater.from(this).inflate(
					R.layout.item_display_style_3, null);
		}
		else {
			itemView = convertView;
		}
		// A new holder is built on every call, even for a reused row.
		itemHolder = new CollectExhibitHolder(this, itemView);
		ViewGroup.LayoutParams lineParams = itemHolder.line.getLayoutParams();
		// The divider line is 7 dp tall, for example 21 px on a density-3 screen.
		lineParams.height = DensityUtil.dip2px(this, 7);
		itemHolder.line.setLayoutParams(lineParams);
		itemHolder.line.setVisibility(View.VISIBLE);
		itemHolder.bindDisplay((DisplayModel) item);
		return itemView;
	}
	
	public void initTitleBar() {
		BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(getTitleText());
		titleBar.setLeftButton(R.drawable.btn_back,
				new SpecialExhibitionCloseListener(this));
	}
}
