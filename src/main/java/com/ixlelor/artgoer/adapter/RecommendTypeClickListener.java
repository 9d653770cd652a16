/*
 * Opens a list screen for a recommend section title. The title at the stored position is compared
 * against two fixed strings. The first opens the organisation list and the second the talent list.
 * Any other title does nothing.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RecommendTypeClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final int position;

    RecommendTypeClickListener(RecommendAdapter adapter,
                               int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The constant is on the left, so a null title simply matches neither branch.
        if ("机构".equals(adapter.titles.get(position))) {
            ActivityNavigator.openOrganisationList(adapter.context);
        } else if ("达人".equals(adapter.titles.get(position))) {
            ActivityNavigator.openTalentList(adapter.context);
        }
    }
}
