/*
 * Routes taps on the list. An unread row asks the activity to mark it read, by id and position; a
 * read row opens its message right away through openMessage with the tapped position.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class UmengPraiseListItemClickListener implements OnItemClickListener {
    final UmengPraiseListActivity activity;

    UmengPraiseListItemClickListener(UmengPraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.items.get(position).getStatus().equals("0")) { // not  read
            activity.requestMarkRead(
                    activity.items.get(position).getId(), position);
        } else {
            activity.openMessage(position);
        }
    }
}
