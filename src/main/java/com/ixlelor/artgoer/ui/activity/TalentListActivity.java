/*
 * Shows a page-indexed list of recommended users fetched from the recommend-talents URL, with rows
 * built by OwnerInfoViewHelper. loadUsers sends the current pageIndex, and
 * TalentListResponseHandler, built with this activity and the refresh flag, handles the reply;
 * addUsers appends results to the adapter's backing list. Follow/watch changes returned by screens
 * opened with request code 1102 are merged into galleryInfo and into each user's watch flag. On
 * back, galleryInfo is handed to the caller with result code 1102.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人列表
 */
public class TalentListActivity extends BaseArtActivity implements ItemViewFactory {
	public PullToRefreshListView listView;
	private ListView innerListView;
	private EmptyViewListAdapter adapter;
	List<UserModel> users;
	private Bundle galleryInfo;
	int pageIndex = 1;

	/**
	 * 添加新用户
	 * 
	 * @param list
	 */
	void addUsers(List<UserModel> list) {
		// The empty state appears only when the reply is null and nothing has loaded yet; a null
		// on a later page keeps the current rows, and an empty non-null list appends nothing.
		if (list == null && users.size() == 0) {
			listView.setVisibility(View.GONE);
			setEmptyMessage("没有机构数据");
			showDefaultEmptyView();
		} else if (list != null) {
			users.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 加载机构或达人列表
	 */
	void loadUsers(final boolean isRefresh, boolean showAnimation) {
		// pageIndex is only read here; isRefresh is handed on to the response handler.
		if (showAnimation)
			showLoadingItem();
		ApiRequestParams params = new ApiRequestParams();
		params.put("pageIndex", pageIndex);
		HttpHelper.get(params.getRecommendTalentsUrl(), params, new TalentListResponseHandler(this, isRefresh));
	}

	/**
	 * 初始化列表
	 */
	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.itemlist);
		// Paging is driven by scrolling to the end, not by pulling up.
		listView.setPullLoadEnabled(false);// 不支持下拉加载
		listView.setScrollLoadEnabled(true);// 支持滚动加载
		innerListView = listView.getRefreshableView();
		// 去掉listView的边框
		innerListView.setDivider(null);
		innerListView.setSelector(R.color.list_color);
		users = new ArrayList<UserModel>();
		// The adapter wraps users directly, so addUsers only needs to notify it after appending.
		adapter = new EmptyViewListAdapter(this, users, this);
		innerListView.setAdapter(adapter);
		listView.setOnRefreshListener(new TalentListRefreshListener(this));
	}

	// 元素视图(加载缓存)
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object itemViewHelper) {

		OwnerInfoViewHelper helper = null;

		if (convertView == null) {
			// Rows are inflated once and reused, with the helper kept in the view's tag.
			convertView = LayoutInflater.from(this).inflate(R.layout.item_recommend, null, false);
			// 缓存视图

			helper = new OwnerInfoViewHelper(this, convertView);
			convertView.setTag(helper);

		} else {
			helper = (OwnerInfoViewHelper) convertView.getTag();
		}

		helper.bindUser(users.get(position));

		return convertView;
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitlebar() {

		BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.talent));
		titleBar.setLeftButton(R.drawable.btn_back, new TalentListBackListener(this));
	}

	@Override
	protected void onPrepareData() {
		// Another trigger for the same first-page load as onCreate; pageIndex is not reset here.
		super.onPrepareData();
		this.showLoadingItem();
		this.loadUsers(false, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 1102 is used as both the request and the result code.
		if (requestCode == 1102
				&& resultCode == 1102) {
			Bundle bundle = data.getBundleExtra("GalleryInfoBundle");
			if (bundle != null) {
				// Changes pile up in galleryInfo; each user then takes its "UserId_<id>" value,
				// e.g. a bundle holding "UserId_42"=true marks user 42 watched, and users with no
				// key keep their current flag.
				galleryInfo.putAll(bundle);
				for (int i = 0; i < users.size(); i++) {
					UserModel galleryItem = users.get(i);
					boolean collectFlag = bundle.getBoolean("UserId_"
							+ galleryItem.getId(), galleryItem.isWatch());
					galleryItem.setWatch(collectFlag);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("GalleryInfoBundle", galleryInfo);
		// Uses the same code this screen expects back, so a caller can merge the bundle the same
		// way.
		setResult(1102, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_organization_or_talent_list);
		initTitlebar();
		// Created before the list so that onActivityResult and onBackPressed always have a bundle;
		// it is also stored in this activity's own intent.
		galleryInfo = new Bundle();
		getIntent().putExtra("GalleryInfoBundle", galleryInfo);
		initListView();
		this.showLoadingItem();
		loadUsers(false, true);
	}
}
