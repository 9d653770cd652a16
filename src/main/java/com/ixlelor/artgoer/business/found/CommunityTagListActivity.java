/*
 * Shows the community tag list in a pull-to-refresh list view. onCreate builds the title bar and
 * the list, shows a loading item, then asks for the first page through loadTags, which passes the
 * refresh flag on to TagListResponseHandler. appendTags adds tags to tagList, which is the same
 * list the adapter reads, and switches to the empty view when that list is still empty.
 * initListView must run before any load or append, because it creates both tagList and adapter.
 */
package com.ixlelor.artgoer.business.found;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder3;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HuatiHomeListModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityTagListActivity extends BaseArtActivity implements ItemViewFactory {
	private ListView listView;
	public PullToRefreshListView pullListView;
	private EmptyViewListAdapter adapter;
	/**
	 * Created in initListView and given to the adapter as its data, so adding here and calling
	 * notifyDataSetChanged is what changes the rows.
	 */
	List<HuatiHomeListModel> tagList;
	int page = 1;
	/**
	 * A null list adds nothing but still notifies the adapter. If the list is still empty
	 * afterwards, for example after a first page with no tags, the list view is hidden and the
	 * default empty message is shown.
	 */
	void appendTags(List<HuatiHomeListModel> list) {
		if (list != null) {
			tagList.addAll(list);
		}
		adapter.notifyDataSetChanged();
		if (tagList.size() == 0) {
			pullListView.setVisibility(View.GONE);
			setEmptyMessage("没有标签数据");
			showDefaultEmptyView();
		}
	}

	@Override
	protected void onPrepareData() {
		super.onPrepareData();
	}

	void loadTags(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		// Only the page number goes into the request; the refresh flag goes to the response
		// handler instead.
		params.normalizePageIndex(page);
		String url = params.getLabelListUrl(); 
		Logger.verbose("标签数据url："+url+"?"+params.toString());
		HttpHelper.get(url, params,
				new TagListResponseHandler(this, refresh));
	}
	private void initListView() {
		pullListView = (PullToRefreshListView) findViewById(R.id.itemlist);
		pullListView.setPullLoadEnabled(false);
		// Further pages come from scrolling to the end rather than from a pull-up gesture.
		pullListView.setScrollLoadEnabled(true);
		listView = pullListView.getRefreshableView();
		listView.setDivider(new ColorDrawable(Color.WHITE));
		// Zero height keeps the white divider from showing between rows.
		listView.setDividerHeight(0);
		// Stops focusable children in a row from taking focus, so a tap reaches the row itself.
		listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tagList = new ArrayList<HuatiHomeListModel>();

		adapter = new EmptyViewListAdapter(getActivityContext(), tagList, this);

		listView.setAdapter(adapter);
		pullListView.setOnRefreshListener(new TagListRefreshListener(this));

		
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) {
		TopicViewHolder3 holder;
		if(convertView==null){
			convertView=LayoutInflater.from(this).inflate(R.layout.item_tag_community, null,false);
			holder=new TopicViewHolder3(this,convertView);
			convertView.setTag(holder);
		}else{
			holder=(TopicViewHolder3)convertView.getTag();
		}
		// Set on every bind because a recycled row may now stand for a different position.
		convertView.setOnClickListener(new TagItemClickListener(this,position));
		// Reads from tagList by position rather than from the item argument.
		holder.bindTopic(tagList.get(position));
		return convertView;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public void initTitleBar() {
		BaseTitlebar baseTitlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		baseTitlebar.setTitle(getResources().getString(R.string.work_tag));
		baseTitlebar.setLeftButton(R.drawable.btn_back, new BackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_organization_or_talent_list);
		initTitleBar();
		initListView();
		showLoadingItem();
		loadTags(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
