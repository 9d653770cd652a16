package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.data.PictureVoModel;

import java.util.List;

/**
 * Appends newly loaded works to the pager's list when a next-page load ends.
 */
class ShowBigImageBroadcastReceiver extends ArtBroadcastReceiver {

	final ShowBigImageActivity activity;

	ShowBigImageBroadcastReceiver(ShowBigImageActivity act) {
		super();
		this.activity = act;
	}

	public void onReceive(final Context context, Intent intent) {
		init(context, intent);
		if (isLoadNextWorksBackAction() && activity.worksList != null) {
			// 加载更多下一页作品
			int _cacheSize = activity.loadedSize;
			// worksList is taken to hold the old items first, so only the tail past the count
			// already taken in is new.
			int _newSize = activity.worksList.size();
			// Equal or smaller sizes mean nothing new arrived, and the adapter is left alone.
			if (_newSize > _cacheSize) {
				List<PictureVoModel> _pageThreeItems = activity.worksList.subList(_cacheSize, _newSize);
				activity.pictures.addAll(_pageThreeItems);
				activity.pagerAdapter.notifyDataSetChanged();
			}
			activity.loadedSize = Math.max(_cacheSize, _newSize);
		}
	}

}
