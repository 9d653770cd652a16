/*
 * Lists the orders of one project, whose id comes from the "projecctid" intent extra. onCreate
 * shows the loading item, finds the views and builds the adapter over items, then
 * requestList(true) sends the request. CrowdfundingOrderResponseHandler passes the reply to
 * updateList. There is no paging: the request carries only the project id, and each update marks
 * the list as complete. Pull-down refresh and item clicks are handled by separate listener classes
 * given this activity.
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
import com.ixlelor.artgoer.business.viewhelper.OrderViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingOrderVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 回报订单列表
 */
public class CrowdfundingOrderListActivity extends BaseArtActivity implements ItemViewFactory
{
	/** 列表组件*/
	protected PullToRefreshListView pullListView;
	/** 底部listview*/
	protected ListView listView; 
	
	/** 适配器*/
	private EmptyViewListAdapter adapter;
	/** 订单列表*/
	List<CrowdfundingOrderVoModel> items;
	/** 项目Id*/
	private int projectId;
	
	/**
	 * 更新列表
	 * @param itemlist 订单列表
	 * @param resetData 是否重置
	 */
	void updateList(List<CrowdfundingOrderVoModel> itemlist , boolean resetData)
	{
		if (resetData) {
			items.clear();
		}
		if (itemlist!=null) {
			items.addAll(itemlist);
		}
		adapter.notifyDataSetChanged();
		// Set after every update, since the whole order list arrives in one response.
		pullListView.setHasMoreData(false);
	}
	
	/**
	 * 请求订单列表
	 */
	void requestList(boolean resetData)
	{
		ApiRequestParams params = new ApiRequestParams();
		// The URL depends only on projectId; no page parameter is added.
		String url = params.getCrowdfundingOrderDetailUrl(projectId);
		Logger.verbose("众筹列表:" + url + "?" + params.toString());
		CrowdfundingOrderResponseHandler responseHandler = new CrowdfundingOrderResponseHandler(this,resetData);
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
		pullListView.setPullLoadEnabled(false);
		pullListView.setPullRefreshEnabled(true);
		// Loading at scroll end is off, leaving pull-down refresh as the only way to reload.
		pullListView.setScrollLoadEnabled(false);
		listView.setDividerHeight(DisplayUtil.dp2px(this, 0f));
		CrowdfundingOrderRefreshListener refreshListener = new CrowdfundingOrderRefreshListener(this);
		listView.setOnItemClickListener(new CrowdfundingOrderItemClickListener(this));
		pullListView.setOnRefreshListener(refreshListener);
		// Fixed title for this screen.
		titleBar.setTitle("订单详情");
		titleBar.setLeftButton(R.drawable.btn_back, new CrowdfundingOrderCloseListener(this));
	}
	
	/**
	 * 初始化适配器
	 */
	private void initAdapter()
	{
		items = new ArrayList<CrowdfundingOrderVoModel>();
		adapter = new EmptyViewListAdapter(this, items, this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object data)
	{
		OrderViewHelper viewHelper = null;
		// New rows are inflated once and tagged with an OrderViewHelper, and recycled rows reuse
		// it.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_crowdfun_order, null, false);
			viewHelper = new OrderViewHelper(this, convertView);
			convertView.setTag(viewHelper);
		}else {
			viewHelper = (OrderViewHelper) convertView.getTag();
		}
		// Binds the order at this position from items.
		viewHelper.bindOrder(items.get(position));
		return convertView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_listview);
		// Defaults to 0 when the extra is missing.
		projectId = getIntent().getIntExtra("projecctid", 0);
		showLoadingItem();
		initViews();
		initAdapter();
		requestList(true);
	}
}
