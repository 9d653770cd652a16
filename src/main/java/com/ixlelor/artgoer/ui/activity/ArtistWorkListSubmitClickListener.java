/*
 * Builds a comma-separated list of the selected work ids and submits it; nothing is sent when no
 * work is selected.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import java.util.Set;

class ArtistWorkListSubmitClickListener implements View.OnClickListener {

    final ArtistWorkListActivity activity;

    ArtistWorkListSubmitClickListener(ArtistWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Set keys = activity.selectedIds.keySet();
        // A standard Set prints as "[3, 7]"; removing spaces and brackets leaves "3,7".
        String ids = keys.toString();//获取所有选中，并拼接成字符串
        ids = ids.replaceAll(" ", "");
        ids = ids.replace("[", "");
        ids = ids.replace("]", "");
        if (keys.size() > 0) {
            activity.submitExhibitWorks(ids);
        }
    }
}
