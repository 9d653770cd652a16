/*
 * Handles the load-next-works broadcast for WorksListFragment: when the intent's aimId matches the
 * fragment's own detail id, it advances pageIndex and loads that page as an append.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

class NextWorksReceiver extends ArtBroadcastReceiver {

	final WorksListFragment fragment;

	NextWorksReceiver(WorksListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		init(context, intent);
		if (isLoadNextWorksAction()) {
			String aimId = intent.getStringExtra("aimId");
			if(fragment.isOwnWork(aimId)){
				fragment.pageIndex++;
				fragment.loadWorks(false);
			}
		}
	}

}
