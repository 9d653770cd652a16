/*
 * Listens for broadcasts on behalf of PersonalWorksFragment. When the action asks for the next
 * works page and the aimId extra matches the fragment's target user, it increments the fragment's
 * pageIndex and then calls loadMoreWorks with the fragment's user id and false.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

class AimBroadcastReceiver extends ArtBroadcastReceiver {

    final PersonalWorksFragment outer;

    AimBroadcastReceiver(PersonalWorksFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        init(context, intent);
        if (isLoadNextWorksAction()) {
            String userId = intent.getStringExtra("aimId");
            if (outer.isTargetUser(userId)) {
                outer.pageIndex++;
                outer.loadMoreWorks(outer.getUserId(), false);
            }
        }
    }
}
