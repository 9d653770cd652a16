/*
 * Opens the full followed-talent screen with the activity's getOtherUserId(), reaching the
 * activity through the talent handler that built this listener for the section header.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AttentionTalentMoreClickListener implements View.OnClickListener {

    final AttentionActivityTalentHandler handler;

    AttentionTalentMoreClickListener(AttentionActivityTalentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openAttentionTalent(handler.activity, handler.activity.getOtherUserId());
    }
}
