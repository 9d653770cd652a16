/*
 * Lists the users returned for a work or a column, page by page, in a pull-to-refresh list. The
 * "isTopic" extra picks either the column-watcher URL for exhibitId or the praise-user URL for
 * exhibitId and worksId. loadUsers sends pageIndex and passes the reply to
 * WorksFansResponseHandler, and updateUsers appends the result to users, which
 * EmptyViewListAdapter draws through getItemView. Loading starts in onCreate and again in
 * onPrepareData. onActivityResult copies watch flags returned from another screen into the loaded
 * users.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description:大图收藏用户展示页面
 *
 */
public class WorksFansActivity extends BaseArtActivity implements ItemViewFactory {
	public PullToRefreshListView refreshList;
	/**
	 * Sent as the "pageIndex" request parameter; starts at 1.
	 */
	int pageIndex = 1;
	List<UserModel> users;
	private ListView listView;
	private EmptyViewListAdapter adapter;

	/**
	 * A null reply with nothing loaded hides the list and shows the default empty view, while a
	 * null reply after earlier pages changes nothing. An empty list appends nothing but still
	 * refreshes the adapter.
	 */
	void updateUsers(List<UserModel> users) {
		if (users == null && this.users.size() == 0) {
			this.refreshList.setVisibility(View.GONE);
			this.setEmptyMessage("没有机构数据");
			this.showDefaultEmptyView();
		} else {
			if (users != null) {
				this.users.addAll(users);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * old is passed unchanged to the response handler, and showLoading decides whether the loading
	 * view appears first.
	 */
	void loadUsers(final boolean old, boolean showLoading) {
		if (showLoading) this.showLoadingItem();
		ApiRequestParams args = new ApiRequestParams();
		args.put("pageIndex", pageIndex);
		final String url = this.isTopic() ?
			args.getWatchColumnUsersUrl(this.getExhibitId())
			: args.getPraiseUsersUrl(this.getExhibitId(), this.getWorksId());

		Logger.verbose("收藏用户：" + url + "?" + args.toString());
		WorksFansResponseHandler handler = new WorksFansResponseHandler(this, old);
		HttpHelper.get(url, args, handler);
	}

	/**
	 * 初始化列表控件
	 */
	private void initList() {
		refreshList = (PullToRefreshListView) findViewById(R.id.itemlist);
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		listView = refreshList.getRefreshableView();
		listView.setDivider(null);
		listView.setSelector(R.color.list_color);
		users = new ArrayList<UserModel>();
		adapter = new EmptyViewListAdapter(this, users, this);
		listView.setAdapter(adapter);
		WorksFansRefreshListener refreshListener = new WorksFansRefreshListener(this);
		refreshList.setOnRefreshListener((refreshListener));
	}

	private int getExhibitId() {
		Intent intent = getIntent();
		// Missing extras read as 0, which then goes into the request URL.
		return intent.getIntExtra("exhibitId", 0);
	}

	private int getWorksId() {
		Intent intent = getIntent();
		return intent.getIntExtra("worksId", 0);

	}

	private boolean isTopic() {
		Intent intent = this.getIntent();
		return intent.getBooleanExtra("isTopic", false);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,Object obj) {
		OwnerInfoViewHelper holder;

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			convertView = inflater.inflate(R.layout.item_recommend,null, false);
			// The helper is kept in the view tag, so recycled rows skip the view lookups and only
			// rebind the user.
			holder = new OwnerInfoViewHelper(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (OwnerInfoViewHelper) convertView.getTag();
		}

		final UserModel u = users.get(position);
		holder.bindUser(u);
		return convertView;
	}


	public void initTitleBar() {
		BaseTitlebar titlebar = (BaseTitlebar) this.findViewById(R.id.title_bar);
		titlebar.setTitle(getResources().getString(R.string.like));
		titlebar.setBackButton(R.drawable.btn_back,
			new WorksFansBackClickListener(this));
	}

	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		this.loadUsers(false, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is applied only when both the request and result codes are 1102 and the data
		// carries a "GalleryInfoBundle".
		if (requestCode == 1102 && resultCode == 1102) {
			Bundle b = data.getBundleExtra("GalleryInfoBundle");
			if (b != null) {
				for (int i = 0; i < this.users.size(); i++) {
					UserModel model = this.users.get(i);
					// Each user's watch flag is read from a boolean keyed "UserId_" plus the id,
					// for example "UserId_42" for id 42; a missing key keeps the current flag.
					model.setWatch(b.getBoolean("UserId_" + model.getId(), model.isWatch()));
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_organization_or_talent_list);
		this.initTitleBar();
		this.initList();
		this.loadUsers(false, true);
	}
}
