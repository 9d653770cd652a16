/*
 * Opens the full followed-gallery screen for the id from getOtherUserId(), reaching the activity
 * through the organization handler that created this listener.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AttentionOrganizationMoreClickListener implements View.OnClickListener {

    final AttentionActivityOrgHandler handler;

    AttentionOrganizationMoreClickListener(AttentionActivityOrgHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openAttentionGallery(handler.activity, handler.activity.getOtherUserId());
    }
}
