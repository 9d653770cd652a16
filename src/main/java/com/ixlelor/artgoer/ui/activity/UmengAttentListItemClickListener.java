/*
 * Routes taps on the list. An unread row asks the activity to request that item by its id and
 * position; a read row opens the sending user's page at once, through getFromUserId.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UmengAttentListItemClickListener implements OnItemClickListener {
    final UmengAttentListActivity activity;

    UmengAttentListItemClickListener(UmengAttentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's items list directly, so it must lie within the list's
        // current size.
        if (activity.items.get(position).getStatus().equals("0")) { // not  read
            activity.requestAttentItems(
                    activity.items.get(position).getId(), position);
        } else {
            ActivityNavigator.openArtgoerUser(activity, activity.items.get(position).getFromUserId());
        }
    }
}
