/*
 * Lists the paybacks of one project, lets the user add one from the title bar and act on each row
 * through DeleteItemClickListener. onCreate only builds the views and the adapter. The first
 * request and every later one come from onResume, so returning from the add or edit screen reloads
 * the list. PayBackListResponseHandler hands the reply to updateList, which marks the list
 * complete each time. The project id comes from the "projectId" extra.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CrowdfundingSupportViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 回报列表
 */
public class CrowdfundingPayBackListActivity extends BaseArtActivity implements ItemViewFactory
{
	/** 列表组件*/
	protected PullToRefreshListView pullListView;
	/** 底部listview*/
	protected ListView listView; 
	/** 删除回报dailog*/
	DeleteAddressDialog dialog;
	/** 适配器*/
	EmptyViewListAdapter adapter;
	/** 回报列表*/
	List<CrowdfundingSupportVoModel> items;
	/** 载入页码*/
	int page =1;
	/** 项目id*/
	int projectId;
	/**
	 * Bottom button that opens the review tip through ReviewTipListener.
	 */
	private Button bottomButton;
	
	/**
	 * 更新列表
	 * @param itemlist 回报列表
	 * @param resetData 是否重置
	 */
	void updateList(List<CrowdfundingSupportVoModel> itemlist , boolean resetData)
	{
		if (resetData) {
			items.clear();
		}
		if (itemlist!=null) {
			items.addAll(itemlist);
		}
		adapter.notifyDataSetChanged();
		// The whole payback list comes in one response, so no further page is expected.
		pullListView.setHasMoreData(false);
	}
	
	/**
	 * 请求回报列表
	 */
	void requestList(boolean resetData)
	{
		ApiRequestParams params = new ApiRequestParams();
		// The URL depends only on projectId; the page field is not sent.
		String url = params.getPaybackListUrl(projectId);
		Logger.verbose("众筹列表:" + url + "?" + params.toString());
		PayBackListResponseHandler responseHandler = new PayBackListResponseHandler(this,resetData);
		HttpHelper.getClient().get(url, params, responseHandler);
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		bottomButton = (Button) findViewById(R.id.btn_bottom);
		pullListView = (PullToRefreshListView) findViewById(R.id.listitem);
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		listView = pullListView.getRefreshableView();
		pullListView.setPullLoadEnabled(false);
		pullListView.setPullRefreshEnabled(true);
		// Scroll loading is enabled, but updateList turns more-data off after each reply.
		pullListView.setScrollLoadEnabled(true);
		listView.setDividerHeight(DisplayUtil.dp2px(this, 0f));
		CrowdfundingPayBackRefreshListener refreshListener = new CrowdfundingPayBackRefreshListener(this);
		listView.setOnItemClickListener(new CrowdfundingPayBackItemClickListener(this));
		pullListView.setOnRefreshListener(refreshListener);
		
		titleBar.setTitle(R.string.set_payback);
		titleBar.getRightTextButton().setText("添加回报");
		// Opens the add-payback flow through CrowdfundingPayBackSupportClickListener.
		titleBar.getRightTextButton().setOnClickListener(new CrowdfundingPayBackSupportClickListener(this));
		titleBar.setLeftButton(R.drawable.btn_back,new BackClickListener(this));
		bottomButton.setOnClickListener(new ReviewTipListener(this));
	}
	
	/**
	 * 初始化适配器
	 */
	private void initAdapter()
	{
		items = new ArrayList<CrowdfundingSupportVoModel>();
		adapter = new EmptyViewListAdapter(this, items, this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object data)
	{
		CrowdfundingSupportViewHelper viewHelper = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_crowd_set_support, null, false);
			viewHelper = new CrowdfundingSupportViewHelper(this, convertView);
			convertView.setTag(viewHelper);
		}else {
			viewHelper = (CrowdfundingSupportViewHelper) convertView.getTag();
		}
		viewHelper.bind(items.get(position));
		// A new listener is set on every bind so that a recycled row acts on its current item; it
		// gets the helper and the data object the adapter passed in.
		viewHelper.setActionListener(new DeleteItemClickListener(this, viewHelper, data));
		return convertView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_listview_bottom);
		// Defaults to 1 when the extra is missing.
		projectId = getIntent().getIntExtra("projectId", 1);
		showLoadingItem();
		initViews();
		initAdapter();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// onResume also runs right after onCreate, so this is also the first load; true replaces
		// the list each time.
		requestList(true);
	}
}
