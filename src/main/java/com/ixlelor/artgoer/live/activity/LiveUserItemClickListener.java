/*
 * Opens the live playback screen for a tapped replay in LiveUserActivity.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LiveUserItemClickListener implements AdapterView.OnItemClickListener {
	final LiveUserActivity activity;

	LiveUserItemClickListener(LiveUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter position is used directly as an index into activity.replays, so that list
		// must stay in the adapter's order.
		ActivityNavigator.openLivePlay(activity, activity.replays.get(position));
	}
}
