/*
 * Listens for a broadcast asking for the next page of works and, when its "aimId" extra matches
 * the work the activity shows, advances activity.page and then calls loadWorks(false).
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

class ArtHomeWorkReceiver extends ArtBroadcastReceiver {
	final ArtHomeWorkActivity activity;
	
	ArtHomeWorkReceiver(ArtHomeWorkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent i) {
		init(context, i);
		if (isLoadNextWorksAction()) {
			String aimId = i.getStringExtra("aimId");
			if (activity.isCurrentWork(aimId)) {
				activity.page++;
				activity.loadWorks(false);
			}
			
		}
	}
}
