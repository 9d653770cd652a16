/*
 * Shows the support tiers of a crowdfunding project under a progress header, plus a dialog for
 * entering a support amount. The project comes from the "crowdfundingVoModel" serializable extra.
 * initViews, requestList and getItemView all read it, so it must be present. Tiers are requested
 * on every onResume, and SupportListResponseHandler passes them to updateList, which marks the
 * list complete. showDialog builds a new amount dialog and hands the input field and the chosen
 * tier to PayAmountConfirmListener.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.SupportDialogHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持列表
 */
public class CrowdfundingSupportListActivity extends BaseArtActivity implements ItemViewFactory
{
	/** 列表组件*/
	protected PullToRefreshListView pullListView;
	/** 底部listview*/
	protected ListView listView; 
	
	/** 适配器*/
	private EmptyViewListAdapter adapter;
	/** 支持列表*/
	List<CrowdfundingSupportVoModel> items;
	/** 头部控件*/
	CrowdfundingProgressHelper headerHelper;
	/** 头部View*/
	private View headerView;
	/** 当前众筹数据*/
	private CrowdfundingVoModel crowdfunding;
	/**
	 * Public, and replaced by showDialog on each call.
	 */
	public Dialog dialog; 
	public View dialogView;
	
	private int page = 1;
	
	void showDialog(CrowdfundingSupportVoModel viewModel){
		// Each call inflates a new view and creates a new Dialog, replacing the earlier
		// references.
		dialogView = LayoutInflater.from(this).inflate(R.layout.act_text_dilog, null);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(dialogView); 
        final EditText tv_num = (EditText)dialogView.findViewById(R.id.tv_text);
        tv_num.setHint("请输入支持的金额");
        // Pre-fills an amount of 100 and limits input to numbers.
        tv_num.setText("100");
        tv_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        final Button btn_ok = (Button)dialogView.findViewById(R.id.btn_ok);
        // findViewById on the button returns the button itself, since its own id matches.
        btn_ok.findViewById(R.id.btn_ok).setOnClickListener(new PayAmountConfirmListener(this, tv_num, viewModel));
       	dialog.show();
	}
	
	/**
	 * 更新列表
	 * @param itemlist 支持列表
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
		// All tiers arrive in one response, so scroll loading is turned off after each update.
		pullListView.setHasMoreData(false);
	}
	
	/**
	 * 请求支持列表
	 */
	void requestList(boolean resetData)
	{
		ApiRequestParams params = new ApiRequestParams();
		// Uses the project id from the intent model.
		String url = params.getCrowdfundingSupportItUrl(crowdfunding.id);
		Logger.verbose("众筹列表:" + url + "?" + params.toString());
		SupportListResponseHandler responseHandler = new SupportListResponseHandler(this,resetData);
		HttpHelper.getClient().get(url, params, responseHandler);
	}
	
	
	
	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		// The header is built here, before the list exists.
		headerView = LayoutInflater.from(this).inflate(R.layout.item_crowd_support_head, null);
		headerHelper = new CrowdfundingProgressHelper(this, headerView);
		pullListView = (PullToRefreshListView) findViewById(R.id.listitem);
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		listView = pullListView.getRefreshableView();
		pullListView.setPullLoadEnabled(false);
		pullListView.setPullRefreshEnabled(true);
		pullListView.setScrollLoadEnabled(true);
		listView.setDividerHeight(DisplayUtil.dp2px(this, 0f));
		SupportListRefreshListener refreshListener = new SupportListRefreshListener(this);
		listView.setOnItemClickListener(new SupportListItemClickListener(this));
		pullListView.setOnRefreshListener(refreshListener);
		titleBar.setTitle("支持TA");
		titleBar.setLeftButton(R.drawable.btn_back, new SupportListBackListener(this));
		// The header is added before initAdapter sets the adapter, which older ListView versions
		// require.
		listView.addHeaderView(headerView);
		// Fills the progress header from the project passed in the intent.
		headerHelper.bindData(crowdfunding);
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
		SupportDialogHolder viewHelper = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_crowd_support, null, false);
			viewHelper = new SupportDialogHolder(this, convertView);
			convertView.setTag(viewHelper);
		}else {
			viewHelper = (SupportDialogHolder) convertView.getTag();
		}
		// Each row also gets the project's cover URL.
		viewHelper.bindSupport(items.get(position),crowdfunding.coverUrl);
		return convertView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_listview);
		// Must be read before initViews, which binds the header from it.
		crowdfunding = (CrowdfundingVoModel) getIntent().getSerializableExtra("crowdfundingVoModel");
		showLoadingItem();
		initViews();
		initAdapter();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs after onCreate as well, so it gives both the first load and a reload on every
		// return.
		requestList(true);
	}
}
