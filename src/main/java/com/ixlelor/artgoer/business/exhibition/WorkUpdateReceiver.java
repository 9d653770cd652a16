/*
 * Broadcast receiver that loads the next works page for ExhibitWorksFragment. After init on the
 * intent, a load-next action whose aimId extra the fragment matches advances pageIndex. It then
 * requests that page without refresh, so the page is appended.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

class WorkUpdateReceiver extends ArtBroadcastReceiver {
    WorkUpdateReceiver(ExhibitWorksFragment fragment) {
        this.fragment = fragment;
    }

    final ExhibitWorksFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        init(context, intent);
        if (isLoadNextWorksAction()) {
            String aimId = intent.getStringExtra("aimId");
            if (fragment.isAimMatch(aimId)) {
                fragment.pageIndex++;
                fragment.requestWorks(false);
            }
        }
    }
}
