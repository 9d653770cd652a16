/*
 * Shows a paged list of crowdfunding projects with pull-down refresh and loading at scroll end.
 * onCreate shows the loading item, finds the views, then builds the adapter over items before
 * requestList(true) sends the first request. CrowdfundingListResponseHandler receives each reply
 * and passes its items to updateList with the same resetData flag. The page field holds the
 * current page index and is used as the page parameter of each request. As ItemViewFactory this
 * activity builds each row for EmptyViewListAdapter.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CrowdfundingViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹列表
 */
public class CrowdfundingListActivity extends BaseArtActivity implements ItemViewFactory
{
	/** 列表组件*/
	protected PullToRefreshListView pullListView;
	/** 底部listview*/
	protected ListView listView; 
	
	/** 适配器*/
	private EmptyViewListAdapter adapter;
	/** 众筹列表*/
	List<CrowdfundingVoModel> items;
	/** 载入页码*/
	int page =1;
	
	/**
	 * 更新列表
	 * @param itemlist 众筹列表
	 * @param resetData 是否重置
	 */
	void updateList(List<CrowdfundingVoModel> itemlist , boolean resetData)
	{
		// A reset replaces the list; otherwise the new page is appended.
		if (resetData) {
			items.clear();
		}
		if (itemlist!=null) {
			items.addAll(itemlist);
		}
		adapter.notifyDataSetChanged();
		// An empty appended page means the end of the data. The page index steps back so a later
		// load asks for the same page again, for example 3 becomes 2, and it never drops below 1.
		// Loading at scroll end is then turned off.
		if (!resetData&&itemlist.size()==0) {
			page = page>1?page-1:1;
			pullListView.setHasMoreData(false);
		}
	}
	
	/**
	 * 请求众筹列表
	 */
	void requestList(boolean resetData)
	{
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getCrowdfundingListUrl();
		// Sends the current page index.
		params.normalizePageIndex(page);
		Logger.verbose("众筹列表:" + url + "?" + params.toString());
		CrowdfundingListResponseHandler responseHandler = new CrowdfundingListResponseHandler(this,resetData);
		HttpHelper.getClient().get(url, params, responseHandler);
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		pullListView = (PullToRefreshListView) findViewById(R.id.listitem);
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		listView = pullListView.getRefreshableView();
		// Pull-up loading is off, pull-down refresh is on, and loading starts automatically at the
		// end of the scroll.
		pullListView.setPullLoadEnabled(false);
		pullListView.setPullRefreshEnabled(true);
		pullListView.setScrollLoadEnabled(true);
		// A divider of 0 dp gives rows with no gap.
		listView.setDividerHeight(DisplayUtil.dp2px(this, 0f));
		CrowdfundingListRefreshListener refreshListener = new CrowdfundingListRefreshListener(this);
		listView.setOnItemClickListener(new CrowdfundingListItemClickListener(this));
		pullListView.setOnRefreshListener(refreshListener);
		titleBar.setTitle(R.string.art_crowddund);
		titleBar.setLeftButton(R.drawable.btn_back, new CrowdfundingListCloseListener(this));
	}
	
	/**
	 * 初始化适配器
	 */
	private void initAdapter()
	{
		items = new ArrayList<CrowdfundingVoModel>();
		adapter = new EmptyViewListAdapter(this, items, this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object data)
	{
		CrowdfundingViewHelper viewHelper = null;
		// New rows are inflated once and tagged with their helper, and recycled rows reuse that
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_crowdfunding_index_list, null, false);
			viewHelper = new CrowdfundingViewHelper(this, convertView);
			convertView.setTag(viewHelper);
		}else {
			viewHelper = (CrowdfundingViewHelper) convertView.getTag();
		}
		// Binds the row from items by position rather than from the data argument.
		viewHelper.bind(items.get(position));
		return convertView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_listview);
		// The loading item is shown before the views and the request are set up.
		showLoadingItem();
		initViews();
		initAdapter();
		requestList(true);
	}
}
