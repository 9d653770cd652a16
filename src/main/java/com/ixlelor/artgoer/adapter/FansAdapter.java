/*
 * Shows users in item_recommend rows bound by an OwnerInfoViewHelper kept in each row's tag.
 * setUsers keeps the caller's list without refreshing, so the caller calls notifyDataSetChanged;
 * clear swaps in a new empty list and refreshes, leaving the caller's list untouched.
 */
package com.ixlelor.artgoer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表：每行一个用户（头像、名字、关注按钮）
 */
public class FansAdapter extends BaseAdapter {

	private final Activity activity;
	private List<UserModel> users = new ArrayList<UserModel>();

	public FansAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setUsers(List<UserModel> users) {
		this.users = users;
	}

	/** 下拉刷新时先清空 */
	public void clear() {
		users = new ArrayList<UserModel>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OwnerInfoViewHelper holder;
		if (convertView == null) {
			// Inflated with no parent, so the layout_ attributes on the row's root are not applied
			// and the list gives it default params.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_recommend, null, false);
			holder = new OwnerInfoViewHelper(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (OwnerInfoViewHelper) convertView.getTag();
		}
		holder.bindUser(users.get(position));
		return convertView;
	}
}
