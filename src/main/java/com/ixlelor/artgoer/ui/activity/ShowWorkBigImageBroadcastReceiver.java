/*
 * Listens for the broadcast that delivers the next page of exhibition works and appends the new
 * entries to the list the work pager shows.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.util.List;

class ShowWorkBigImageBroadcastReceiver extends ArtBroadcastReceiver {

	final ShowWorkBigImageActivity activity;

	ShowWorkBigImageBroadcastReceiver(ShowWorkBigImageActivity act) {
		super();
		this.activity = act;
	}

	public void onReceive(final Context context, Intent intent) {
		init(context, intent);
		if (isLoadNextWorksBackAction() && activity.worksList != null) {
			// 加载更多下一页作品
			int _cacheSize = activity.works.size();
			int _newSize = activity.worksList.size();
			if (_newSize > _cacheSize) {
				List<ExhibitWorkVoModel> _pageThreeItems = activity.worksList.subList(_cacheSize, _newSize);
				activity.works.addAll(_pageThreeItems);
				activity.pagerAdapter.notifyDataSetChanged();
			}
		}
	}
}
