/*
 * Opens the crowdsourcing pay list for the project that the owning holder bound last. It reads
 * owner.project at click time, not when the listener is created.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ProjectClickListener2 implements View.OnClickListener{
    final CrowdsourcingViewHolder owner;

    ProjectClickListener2(CrowdsourcingViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openCrowdsourcingPayList(owner.context, owner.project.id);
    }
}
